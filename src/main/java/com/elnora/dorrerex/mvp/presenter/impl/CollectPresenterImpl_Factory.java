/*
 * Dagger factory for CollectPresenterImpl. get() obtains a CollectInteractorImpl from its provider
 * and builds the presenter with it. It then runs the members injector on the result before
 * returning it.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.CollectInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CollectPresenterImpl_Factory implements Factory<CollectPresenterImpl> {
  // Applied after construction, so it can fill members that the constructor does not set.
  private final MembersInjector<CollectPresenterImpl> collectPresenterImplMembersInjector;

  private final Provider<CollectInteractorImpl> collectInteractorProvider;

  public CollectPresenterImpl_Factory(
      MembersInjector<CollectPresenterImpl> collectPresenterImplMembersInjector,
      Provider<CollectInteractorImpl> collectInteractorProvider) {
    this.collectPresenterImplMembersInjector = collectPresenterImplMembersInjector;
    this.collectInteractorProvider = collectInteractorProvider;
  }

  @Override
  public CollectPresenterImpl get() {
    return MembersInjectors.injectMembers(
        collectPresenterImplMembersInjector,
        new CollectPresenterImpl(collectInteractorProvider.get()));
  }

  // Only stores the two dependencies in a new factory. No presenter or interactor is created until
  // get() is called.
  public static Factory<CollectPresenterImpl> create(
      MembersInjector<CollectPresenterImpl> collectPresenterImplMembersInjector,
      Provider<CollectInteractorImpl> collectInteractorProvider) {
    return new CollectPresenterImpl_Factory(
        collectPresenterImplMembersInjector, collectInteractorProvider);
  }
}
