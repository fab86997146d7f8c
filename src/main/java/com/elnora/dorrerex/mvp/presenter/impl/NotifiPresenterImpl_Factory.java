/*
 * Supplies NotifiPresenterImpl instances to dependency injection by pairing an interactor provider
 * with a members injector.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.NotifiInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotifiPresenterImpl_Factory implements Factory<NotifiPresenterImpl> {
  private final MembersInjector<NotifiPresenterImpl> notifiPresenterImplMembersInjector;

  /**
   * Asked for an interactor on every get call, once per presenter built.
   */
  private final Provider<NotifiInteractorImpl> notifiInteractorProvider;

  public NotifiPresenterImpl_Factory(
      MembersInjector<NotifiPresenterImpl> notifiPresenterImplMembersInjector,
      Provider<NotifiInteractorImpl> notifiInteractorProvider) {
    this.notifiPresenterImplMembersInjector = notifiPresenterImplMembersInjector;
    this.notifiInteractorProvider = notifiInteractorProvider;
  }

  @Override
  public NotifiPresenterImpl get() {
    // Each call constructs a new presenter, then lets the members injector fill its injected
    // members and returns that same instance.
    return MembersInjectors.injectMembers(
        notifiPresenterImplMembersInjector, new NotifiPresenterImpl(notifiInteractorProvider.get()));
  }

  public static Factory<NotifiPresenterImpl> create(
      MembersInjector<NotifiPresenterImpl> notifiPresenterImplMembersInjector,
      Provider<NotifiInteractorImpl> notifiInteractorProvider) {
    return new NotifiPresenterImpl_Factory(notifiPresenterImplMembersInjector, notifiInteractorProvider);
  }
}
