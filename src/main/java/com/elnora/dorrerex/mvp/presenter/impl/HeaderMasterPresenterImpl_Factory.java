/*
 * Produces HeaderMasterPresenterImpl instances: each get obtains an interactor from the provider,
 * builds the presenter with it, and applies the members injector before handing it back. The
 * constructor and the static create both only store those two dependencies, so building a factory
 * costs nothing and no presenter exists until get is called.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.HeaderMasterInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HeaderMasterPresenterImpl_Factory implements Factory<HeaderMasterPresenterImpl> {
  private final MembersInjector<HeaderMasterPresenterImpl> headerMasterPresenterImplMembersInjector;
  private final Provider<HeaderMasterInteractorImpl> headerMasterInteractorProvider;

  public HeaderMasterPresenterImpl_Factory(
      MembersInjector<HeaderMasterPresenterImpl> headerMasterPresenterImplMembersInjector,
      Provider<HeaderMasterInteractorImpl> headerMasterInteractorProvider) {
    this.headerMasterPresenterImplMembersInjector = headerMasterPresenterImplMembersInjector;
    this.headerMasterInteractorProvider = headerMasterInteractorProvider;
  }

  @Override
  public HeaderMasterPresenterImpl get() {
    // Constructor injection comes first and member injection second, so injected members meet a
    // presenter that already has its interactor and request type 12.
    return MembersInjectors.injectMembers(
        headerMasterPresenterImplMembersInjector,
        new HeaderMasterPresenterImpl(headerMasterInteractorProvider.get()));
  }

  public static Factory<HeaderMasterPresenterImpl> create(
      MembersInjector<HeaderMasterPresenterImpl> headerMasterPresenterImplMembersInjector,
      Provider<HeaderMasterInteractorImpl> headerMasterInteractorProvider) {
    return new HeaderMasterPresenterImpl_Factory(headerMasterPresenterImplMembersInjector, headerMasterInteractorProvider);
  }
}
