/*
 * Sets the three presenter fields of a MyCardActivity from Dagger providers. create and the
 * constructor only store the providers. injectMembers asks each provider for an instance at
 * injection time, and each static inject method fills one field from the provider passed to it.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme.card;

import com.elnora.dorrerex.mvp.presenter.impl.CardGoodPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.CardPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.DelCardPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCardActivity_MembersInjector implements MembersInjector<MyCardActivity> {
  private final Provider<CardPresenterImpl> mCardPresenterImplProvider;
  private final Provider<CardGoodPresenterImpl> mCardGoodPresenterImplProvider;
  private final Provider<DelCardPresenterImpl> mDelCardPresenterImplProvider;

  public MyCardActivity_MembersInjector(
      Provider<CardPresenterImpl> mCardPresenterImplProvider,
      Provider<CardGoodPresenterImpl> mCardGoodPresenterImplProvider,
      Provider<DelCardPresenterImpl> mDelCardPresenterImplProvider) {
    this.mCardPresenterImplProvider = mCardPresenterImplProvider;
    this.mCardGoodPresenterImplProvider = mCardGoodPresenterImplProvider;
    this.mDelCardPresenterImplProvider = mDelCardPresenterImplProvider;
  }

  public static MembersInjector<MyCardActivity> create(
      Provider<CardPresenterImpl> mCardPresenterImplProvider,
      Provider<CardGoodPresenterImpl> mCardGoodPresenterImplProvider,
      Provider<DelCardPresenterImpl> mDelCardPresenterImplProvider) {
    return new MyCardActivity_MembersInjector(
        mCardPresenterImplProvider, mCardGoodPresenterImplProvider, mDelCardPresenterImplProvider);
  }

  @Override
  public void injectMembers(MyCardActivity instance) {
    // A null activity is rejected up front, before any provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls get on the provider again, so whether two activities share a presenter
    // depends on how each provider is scoped.
    instance.mCardPresenterImpl = mCardPresenterImplProvider.get();
    instance.mCardGoodPresenterImpl = mCardGoodPresenterImplProvider.get();
    instance.mDelCardPresenterImpl = mDelCardPresenterImplProvider.get();
  }

  /**
   * These single-field variants set one presenter without touching the other two, each calling get
   * on the provider passed in.
   */
  public static void injectMCardPresenterImpl(
      MyCardActivity instance, Provider<CardPresenterImpl> mCardPresenterImplProvider) {
    instance.mCardPresenterImpl = mCardPresenterImplProvider.get();
  }

  public static void injectMCardGoodPresenterImpl(
      MyCardActivity instance, Provider<CardGoodPresenterImpl> mCardGoodPresenterImplProvider) {
    instance.mCardGoodPresenterImpl = mCardGoodPresenterImplProvider.get();
  }

  public static void injectMDelCardPresenterImpl(
      MyCardActivity instance, Provider<DelCardPresenterImpl> mDelCardPresenterImplProvider) {
    instance.mDelCardPresenterImpl = mDelCardPresenterImplProvider.get();
  }
}
