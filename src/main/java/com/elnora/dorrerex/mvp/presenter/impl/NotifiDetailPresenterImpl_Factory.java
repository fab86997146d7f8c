/*
 * Supplies NotifiDetailPresenterImpl instances to dependency injection. Each get call builds a
 * presenter around an interactor taken from the provider and then runs the members injector on it.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.NotifiDetailInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotifiDetailPresenterImpl_Factory implements Factory<NotifiDetailPresenterImpl> {
  private final MembersInjector<NotifiDetailPresenterImpl> notifiDetailPresenterImplMembersInjector;

  /**
   * Queried once per get call, so each presenter is built with whatever interactor the provider
   * returns at that moment.
   */
  private final Provider<NotifiDetailInteractorImpl> notifiDetailInteractorProvider;

  public NotifiDetailPresenterImpl_Factory(
      MembersInjector<NotifiDetailPresenterImpl> notifiDetailPresenterImplMembersInjector,
      Provider<NotifiDetailInteractorImpl> notifiDetailInteractorProvider) {
    this.notifiDetailPresenterImplMembersInjector = notifiDetailPresenterImplMembersInjector;
    this.notifiDetailInteractorProvider = notifiDetailInteractorProvider;
  }

  @Override
  public NotifiDetailPresenterImpl get() {
    // The constructor runs before member injection, and the same instance is returned.
    return MembersInjectors.injectMembers(
        notifiDetailPresenterImplMembersInjector,
        new NotifiDetailPresenterImpl(notifiDetailInteractorProvider.get()));
  }

  /**
   * Static entry point that stores the given injector and provider in a new factory. Nothing is
   * resolved until get is called.
   */
  public static Factory<NotifiDetailPresenterImpl> create(
      MembersInjector<NotifiDetailPresenterImpl> notifiDetailPresenterImplMembersInjector,
      Provider<NotifiDetailInteractorImpl> notifiDetailInteractorProvider) {
    return new NotifiDetailPresenterImpl_Factory(
        notifiDetailPresenterImplMembersInjector, notifiDetailInteractorProvider);
  }
}
