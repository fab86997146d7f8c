/*
 * Dagger Factory for UserInfoPresenterImpl with the same two-step shape. get pulls a
 * UserInfoInteractorImpl from its provider, constructs the presenter with it, and hands the
 * instance to the members injector, whose result is returned. Both dependencies are fixed at
 * construction and held in final fields.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.UserInfoInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoPresenterImpl_Factory implements Factory<UserInfoPresenterImpl> {
  private final MembersInjector<UserInfoPresenterImpl> userInfoPresenterImplMembersInjector;

  private final Provider<UserInfoInteractorImpl> userInfoInteractorProvider;

  public UserInfoPresenterImpl_Factory(
      MembersInjector<UserInfoPresenterImpl> userInfoPresenterImplMembersInjector,
      Provider<UserInfoInteractorImpl> userInfoInteractorProvider) {
    this.userInfoPresenterImplMembersInjector = userInfoPresenterImplMembersInjector;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
  }

  @Override
  public UserInfoPresenterImpl get() {
    // Each get call builds a new presenter; whether presenters share one interactor depends only
    // on the provider passed in.
    return MembersInjectors.injectMembers(
        userInfoPresenterImplMembersInjector,
        new UserInfoPresenterImpl(userInfoInteractorProvider.get()));
  }

  public static Factory<UserInfoPresenterImpl> create(
      MembersInjector<UserInfoPresenterImpl> userInfoPresenterImplMembersInjector,
      Provider<UserInfoInteractorImpl> userInfoInteractorProvider) {
    return new UserInfoPresenterImpl_Factory(
        userInfoPresenterImplMembersInjector, userInfoInteractorProvider);
  }
}
