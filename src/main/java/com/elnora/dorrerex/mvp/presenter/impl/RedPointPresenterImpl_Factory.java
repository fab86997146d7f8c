/*
 * Creates RedPointPresenterImpl instances for Dagger by pairing constructor injection with member
 * injection. The static create method and the constructor both just store the two collaborators,
 * and every get() call builds a separate presenter from them.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.RedPointInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RedPointPresenterImpl_Factory implements Factory<RedPointPresenterImpl> {
  private final MembersInjector<RedPointPresenterImpl> redPointPresenterImplMembersInjector;

  /**
   * A new RedPointInteractorImpl is requested from this provider on each get(), so whether
   * presenters share one interactor depends on the provider's scope.
   */
  private final Provider<RedPointInteractorImpl> redPointInteractorProvider;

  public RedPointPresenterImpl_Factory(
      MembersInjector<RedPointPresenterImpl> redPointPresenterImplMembersInjector,
      Provider<RedPointInteractorImpl> redPointInteractorProvider) {
    this.redPointPresenterImplMembersInjector = redPointPresenterImplMembersInjector;
    this.redPointInteractorProvider = redPointInteractorProvider;
  }

  @Override
  public RedPointPresenterImpl get() {
    // The presenter is constructed first and only then passed to the members injector, which
    // returns that same instance.
    return MembersInjectors.injectMembers(
        redPointPresenterImplMembersInjector,
        new RedPointPresenterImpl(redPointInteractorProvider.get()));
  }

  public static Factory<RedPointPresenterImpl> create(
      MembersInjector<RedPointPresenterImpl> redPointPresenterImplMembersInjector,
      Provider<RedPointInteractorImpl> redPointInteractorProvider) {
    return new RedPointPresenterImpl_Factory(
        redPointPresenterImplMembersInjector, redPointInteractorProvider);
  }
}
