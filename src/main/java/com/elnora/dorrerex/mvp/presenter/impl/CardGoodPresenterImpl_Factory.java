/*
 * Dagger factory for CardGoodPresenterImpl. create wraps the members injector and the interactor
 * provider, and each get() builds a separate presenter from a freshly provided
 * CardGoodInteractorImpl.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.CardGoodInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CardGoodPresenterImpl_Factory implements Factory<CardGoodPresenterImpl> {
  private final MembersInjector<CardGoodPresenterImpl> cardGoodPresenterImplMembersInjector;

  // This is queried once per get() call. Whether it returns a shared or a new interactor depends
  // on how the provider was bound.
  private final Provider<CardGoodInteractorImpl> cardGoodInteractorProvider;

  public CardGoodPresenterImpl_Factory(
      MembersInjector<CardGoodPresenterImpl> cardGoodPresenterImplMembersInjector,
      Provider<CardGoodInteractorImpl> cardGoodInteractorProvider) {
    this.cardGoodPresenterImplMembersInjector = cardGoodPresenterImplMembersInjector;
    this.cardGoodInteractorProvider = cardGoodInteractorProvider;
  }

  @Override
  public CardGoodPresenterImpl get() {
    // The presenter is constructed before members injection. injectMembers returns that same
    // instance, so it can be handed back directly.
    return MembersInjectors.injectMembers(
        cardGoodPresenterImplMembersInjector,
        new CardGoodPresenterImpl(cardGoodInteractorProvider.get()));
  }

  public static Factory<CardGoodPresenterImpl> create(
      MembersInjector<CardGoodPresenterImpl> cardGoodPresenterImplMembersInjector,
      Provider<CardGoodInteractorImpl> cardGoodInteractorProvider) {
    return new CardGoodPresenterImpl_Factory(
        cardGoodPresenterImplMembersInjector, cardGoodInteractorProvider);
  }
}
