/*
 * Supplies LoginPresenterImpl instances to dependency injection by pairing a provider for the
 * interactor with a members injector.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.LoginInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenterImpl_Factory implements Factory<LoginPresenterImpl> {
  private final MembersInjector<LoginPresenterImpl> loginPresenterImplMembersInjector;

  /**
   * Asked for an interactor on every get call, once per presenter built.
   */
  private final Provider<LoginInteractorImpl> loginInteractorProvider;

  public LoginPresenterImpl_Factory(
      MembersInjector<LoginPresenterImpl> loginPresenterImplMembersInjector,
      Provider<LoginInteractorImpl> loginInteractorProvider) {
    this.loginPresenterImplMembersInjector = loginPresenterImplMembersInjector;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public LoginPresenterImpl get() {
    // Each call constructs a new presenter and runs the members injector on it, which returns that
    // same instance with its injected members filled.
    return MembersInjectors.injectMembers(
        loginPresenterImplMembersInjector, new LoginPresenterImpl(loginInteractorProvider.get()));
  }

  public static Factory<LoginPresenterImpl> create(
      MembersInjector<LoginPresenterImpl> loginPresenterImplMembersInjector,
      Provider<LoginInteractorImpl> loginInteractorProvider) {
    return new LoginPresenterImpl_Factory(loginPresenterImplMembersInjector, loginInteractorProvider);
  }
}
