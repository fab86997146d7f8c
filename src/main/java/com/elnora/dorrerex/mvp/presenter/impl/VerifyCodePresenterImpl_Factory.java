/*
 * Dagger Factory for VerifyCodePresenterImpl. get takes a VerifyCodeInteractorImpl from
 * interactorProvider, builds the presenter with it, then runs the members injector on the new
 * object and returns it. create wraps the constructor so callers obtain the factory as the Factory
 * interface type.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.VerifyCodeInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VerifyCodePresenterImpl_Factory implements Factory<VerifyCodePresenterImpl> {
  private final MembersInjector<VerifyCodePresenterImpl> verifyCodePresenterImplMembersInjector;

  private final Provider<VerifyCodeInteractorImpl> interactorProvider;

  public VerifyCodePresenterImpl_Factory(
      MembersInjector<VerifyCodePresenterImpl> verifyCodePresenterImplMembersInjector,
      Provider<VerifyCodeInteractorImpl> interactorProvider) {
    this.verifyCodePresenterImplMembersInjector = verifyCodePresenterImplMembersInjector;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public VerifyCodePresenterImpl get() {
    // The provider is asked once per get call, so each presenter receives whatever instance the
    // provider yields at that moment.
    return MembersInjectors.injectMembers(
        verifyCodePresenterImplMembersInjector,
        new VerifyCodePresenterImpl(interactorProvider.get()));
  }

  public static Factory<VerifyCodePresenterImpl> create(
      MembersInjector<VerifyCodePresenterImpl> verifyCodePresenterImplMembersInjector,
      Provider<VerifyCodeInteractorImpl> interactorProvider) {
    return new VerifyCodePresenterImpl_Factory(
        verifyCodePresenterImplMembersInjector, interactorProvider);
  }
}
