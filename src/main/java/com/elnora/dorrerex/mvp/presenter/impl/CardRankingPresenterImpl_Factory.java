/*
 * Dagger factory producing CardRankingPresenterImpl. create stores a members injector and an
 * interactor provider, and get() combines them into a fully injected presenter, a new one per
 * call.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.CardRankingInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CardRankingPresenterImpl_Factory implements Factory<CardRankingPresenterImpl> {
  private final MembersInjector<CardRankingPresenterImpl> cardRankingPresenterImplMembersInjector;

  // Resolved lazily inside get() rather than when the factory is built, so an interactor is only
  // obtained when a presenter is actually requested.
  private final Provider<CardRankingInteractorImpl> cardRankingInteractorProvider;

  public CardRankingPresenterImpl_Factory(
      MembersInjector<CardRankingPresenterImpl> cardRankingPresenterImplMembersInjector,
      Provider<CardRankingInteractorImpl> cardRankingInteractorProvider) {
    this.cardRankingPresenterImplMembersInjector = cardRankingPresenterImplMembersInjector;
    this.cardRankingInteractorProvider = cardRankingInteractorProvider;
  }

  @Override
  public CardRankingPresenterImpl get() {
    // Order matters here. The constructor receives the interactor first, then injectMembers
    // completes any member injection on that instance and returns it unchanged.
    return MembersInjectors.injectMembers(
        cardRankingPresenterImplMembersInjector,
        new CardRankingPresenterImpl(cardRankingInteractorProvider.get()));
  }

  public static Factory<CardRankingPresenterImpl> create(
      MembersInjector<CardRankingPresenterImpl> cardRankingPresenterImplMembersInjector,
      Provider<CardRankingInteractorImpl> cardRankingInteractorProvider) {
    return new CardRankingPresenterImpl_Factory(
        cardRankingPresenterImplMembersInjector, cardRankingInteractorProvider);
  }
}
