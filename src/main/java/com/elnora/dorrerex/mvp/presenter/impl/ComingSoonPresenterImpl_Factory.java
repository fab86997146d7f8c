/*
 * Supplies ComingSoonPresenterImpl to Dagger. create records a members injector and an interactor
 * provider. Each get() constructs a new presenter from a freshly provided
 * ComingSoonInteractorImpl, then injects its members.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.ComingSoonInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComingSoonPresenterImpl_Factory implements Factory<ComingSoonPresenterImpl> {
  private final MembersInjector<ComingSoonPresenterImpl> comingSoonPresenterImplMembersInjector;

  // Not consulted until get() runs, so building the factory does not create an interactor.
  private final Provider<ComingSoonInteractorImpl> comingSoonInteractorProvider;

  public ComingSoonPresenterImpl_Factory(
      MembersInjector<ComingSoonPresenterImpl> comingSoonPresenterImplMembersInjector,
      Provider<ComingSoonInteractorImpl> comingSoonInteractorProvider) {
    this.comingSoonPresenterImplMembersInjector = comingSoonPresenterImplMembersInjector;
    this.comingSoonInteractorProvider = comingSoonInteractorProvider;
  }

  @Override
  public ComingSoonPresenterImpl get() {
    // Construction comes before member injection. injectMembers hands back the same presenter
    // instance, which is returned without any caching, so repeated calls give distinct presenters.
    return MembersInjectors.injectMembers(
        comingSoonPresenterImplMembersInjector,
        new ComingSoonPresenterImpl(comingSoonInteractorProvider.get()));
  }

  public static Factory<ComingSoonPresenterImpl> create(
      MembersInjector<ComingSoonPresenterImpl> comingSoonPresenterImplMembersInjector,
      Provider<ComingSoonInteractorImpl> comingSoonInteractorProvider) {
    return new ComingSoonPresenterImpl_Factory(
        comingSoonPresenterImplMembersInjector, comingSoonInteractorProvider);
  }
}
