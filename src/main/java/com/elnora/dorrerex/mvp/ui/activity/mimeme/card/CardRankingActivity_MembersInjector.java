/*
 * Sets the single presenter field of a CardRankingActivity from a Dagger provider. injectMembers
 * rejects a null activity, then calls the provider's get once for each injection. The static
 * inject method makes the same assignment for a caller that already holds a provider.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme.card;

import com.elnora.dorrerex.mvp.presenter.impl.CardRankingPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardRankingActivity_MembersInjector implements MembersInjector<CardRankingActivity> {
  private final Provider<CardRankingPresenterImpl> mCardRankingPresenterImplProvider;

  public CardRankingActivity_MembersInjector(
      Provider<CardRankingPresenterImpl> mCardRankingPresenterImplProvider) {
    this.mCardRankingPresenterImplProvider = mCardRankingPresenterImplProvider;
  }

  public static MembersInjector<CardRankingActivity> create(
      Provider<CardRankingPresenterImpl> mCardRankingPresenterImplProvider) {
    return new CardRankingActivity_MembersInjector(mCardRankingPresenterImplProvider);
  }

  @Override
  public void injectMembers(CardRankingActivity instance) {
    // The check runs before get, so no presenter is created for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCardRankingPresenterImpl = mCardRankingPresenterImplProvider.get();
  }

  public static void injectMCardRankingPresenterImpl(
      CardRankingActivity instance,
      Provider<CardRankingPresenterImpl> mCardRankingPresenterImplProvider) {
    // No null check here; the provider's get runs before a null instance makes the assignment
    // throw.
    instance.mCardRankingPresenterImpl = mCardRankingPresenterImplProvider.get();
  }
}
