/*
 * Provides CardPresenterImpl instances to Dagger. Each get() draws a CardInteractorImpl from the
 * provider and passes it to the constructor. It then runs member injection on the new object and
 * returns it.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.CardInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CardPresenterImpl_Factory implements Factory<CardPresenterImpl> {
  private final MembersInjector<CardPresenterImpl> cardPresenterImplMembersInjector;

  private final Provider<CardInteractorImpl> cardInteractorProvider;

  public CardPresenterImpl_Factory(
      MembersInjector<CardPresenterImpl> cardPresenterImplMembersInjector,
      Provider<CardInteractorImpl> cardInteractorProvider) {
    this.cardPresenterImplMembersInjector = cardPresenterImplMembersInjector;
    this.cardInteractorProvider = cardInteractorProvider;
  }

  @Override
  public CardPresenterImpl get() {
    return MembersInjectors.injectMembers(
        cardPresenterImplMembersInjector, new CardPresenterImpl(cardInteractorProvider.get()));
  }

  public static Factory<CardPresenterImpl> create(
      MembersInjector<CardPresenterImpl> cardPresenterImplMembersInjector,
      Provider<CardInteractorImpl> cardInteractorProvider) {
    // Static entry point used to wire the factory. It only stores the two dependencies, so nothing
    // is resolved until get() is called on the returned factory.
    return new CardPresenterImpl_Factory(cardPresenterImplMembersInjector, cardInteractorProvider);
  }
}
