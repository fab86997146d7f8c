/*
 * Dagger Factory that builds an UpdateUserInfoPresenterImpl on each get call. It takes whatever
 * interactor the provider yields, passes it to the constructor, and then lets the members injector
 * fill the new instance before returning it. create is a static shortcut for the constructor that
 * hands back the Factory interface type.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.UpdateUserInfoInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateUserInfoPresenterImpl_Factory implements Factory<UpdateUserInfoPresenterImpl> {
  private final MembersInjector<UpdateUserInfoPresenterImpl> updateUserInfoPresenterImplMembersInjector;

  private final Provider<UpdateUserInfoInteractorImpl> updateUserInfoInteractorProvider;

  public UpdateUserInfoPresenterImpl_Factory(
      MembersInjector<UpdateUserInfoPresenterImpl> updateUserInfoPresenterImplMembersInjector,
      Provider<UpdateUserInfoInteractorImpl> updateUserInfoInteractorProvider) {
    this.updateUserInfoPresenterImplMembersInjector = updateUserInfoPresenterImplMembersInjector;
    this.updateUserInfoInteractorProvider = updateUserInfoInteractorProvider;
  }

  @Override
  public UpdateUserInfoPresenterImpl get() {
    // Constructor injection happens first and member injection second, so member-injected fields
    // are not yet set while the presenter constructor runs.
    return MembersInjectors.injectMembers(
        updateUserInfoPresenterImplMembersInjector,
        new UpdateUserInfoPresenterImpl(updateUserInfoInteractorProvider.get()));
  }

  public static Factory<UpdateUserInfoPresenterImpl> create(
      MembersInjector<UpdateUserInfoPresenterImpl> updateUserInfoPresenterImplMembersInjector,
      Provider<UpdateUserInfoInteractorImpl> updateUserInfoInteractorProvider) {
    return new UpdateUserInfoPresenterImpl_Factory(
        updateUserInfoPresenterImplMembersInjector, updateUserInfoInteractorProvider);
  }
}
