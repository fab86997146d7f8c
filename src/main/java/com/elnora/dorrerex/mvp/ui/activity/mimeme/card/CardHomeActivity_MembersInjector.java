/*
 * Fills the four presenter fields of a CardHomeActivity from Dagger providers. The constructor and
 * the static create factory store one Provider per field. injectMembers then calls get on each
 * provider in field order and assigns the result, so the providers' own scoping decides whether
 * presenter instances are shared or fresh. The static inject methods set one field from a given
 * provider without needing an injector instance.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme.card;

import com.elnora.dorrerex.mvp.presenter.impl.CardGoodPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.CardPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.CommitCardPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.DelCardPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardHomeActivity_MembersInjector implements MembersInjector<CardHomeActivity> {
  /**
   * Each provider is asked for a value only when injectMembers or the matching static method runs,
   * never at construction.
   */
  private final Provider<CardPresenterImpl> mCardPresenterImplProvider;

  private final Provider<CommitCardPresenterImpl> mCommitCardPresenterImplProvider;

  private final Provider<CardGoodPresenterImpl> mCardGoodPresenterImplProvider;

  private final Provider<DelCardPresenterImpl> mDelCardPresenterImplProvider;

  public CardHomeActivity_MembersInjector(
      Provider<CardPresenterImpl> mCardPresenterImplProvider,
      Provider<CommitCardPresenterImpl> mCommitCardPresenterImplProvider,
      Provider<CardGoodPresenterImpl> mCardGoodPresenterImplProvider,
      Provider<DelCardPresenterImpl> mDelCardPresenterImplProvider) {
    this.mCardPresenterImplProvider = mCardPresenterImplProvider;
    this.mCommitCardPresenterImplProvider = mCommitCardPresenterImplProvider;
    this.mCardGoodPresenterImplProvider = mCardGoodPresenterImplProvider;
    this.mDelCardPresenterImplProvider = mDelCardPresenterImplProvider;
  }

  /**
   * Does the same as the constructor, but hands the injector back typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<CardHomeActivity> create(
      Provider<CardPresenterImpl> mCardPresenterImplProvider,
      Provider<CommitCardPresenterImpl> mCommitCardPresenterImplProvider,
      Provider<CardGoodPresenterImpl> mCardGoodPresenterImplProvider,
      Provider<DelCardPresenterImpl> mDelCardPresenterImplProvider) {
    return new CardHomeActivity_MembersInjector(
        mCardPresenterImplProvider,
        mCommitCardPresenterImplProvider,
        mCardGoodPresenterImplProvider,
        mDelCardPresenterImplProvider);
  }

  @Override
  public void injectMembers(CardHomeActivity instance) {
    // A null activity is rejected before any provider is called, so no presenter is created for a
    // failed injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, so a provider that throws leaves the fields after
    // it unset.
    instance.mCardPresenterImpl = mCardPresenterImplProvider.get();
    instance.mCommitCardPresenterImpl = mCommitCardPresenterImplProvider.get();
    instance.mCardGoodPresenterImpl = mCardGoodPresenterImplProvider.get();
    instance.mDelCardPresenterImpl = mDelCardPresenterImplProvider.get();
  }

  /**
   * Unlike injectMembers there is no null check here: with a null instance, Java evaluates the
   * provider's get before the field assignment throws NullPointerException.
   */
  public static void injectMCardPresenterImpl(
      CardHomeActivity instance, Provider<CardPresenterImpl> mCardPresenterImplProvider) {
    instance.mCardPresenterImpl = mCardPresenterImplProvider.get();
  }

  public static void injectMCommitCardPresenterImpl(
      CardHomeActivity instance,
      Provider<CommitCardPresenterImpl> mCommitCardPresenterImplProvider) {
    instance.mCommitCardPresenterImpl = mCommitCardPresenterImplProvider.get();
  }

  public static void injectMCardGoodPresenterImpl(
      CardHomeActivity instance, Provider<CardGoodPresenterImpl> mCardGoodPresenterImplProvider) {
    instance.mCardGoodPresenterImpl = mCardGoodPresenterImplProvider.get();
  }

  public static void injectMDelCardPresenterImpl(
      CardHomeActivity instance, Provider<DelCardPresenterImpl> mDelCardPresenterImplProvider) {
    instance.mDelCardPresenterImpl = mDelCardPresenterImplProvider.get();
  }
}
