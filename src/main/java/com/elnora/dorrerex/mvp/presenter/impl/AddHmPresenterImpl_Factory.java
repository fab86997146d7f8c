/*
 * Builds AddHmPresenterImpl for Dagger. get takes an interactor from the provider, passes it to
 * the constructor, and then runs the members injector on the new presenter before returning it.
 * create only wraps its two arguments in a new factory. Each get call yields a new presenter.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.AddHmInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddHmPresenterImpl_Factory implements Factory<AddHmPresenterImpl> {
  private final MembersInjector<AddHmPresenterImpl> addHmPresenterImplMembersInjector;
  private final Provider<AddHmInteractorImpl> addHmInteractorProvider;

  public AddHmPresenterImpl_Factory(
      MembersInjector<AddHmPresenterImpl> addHmPresenterImplMembersInjector,
      Provider<AddHmInteractorImpl> addHmInteractorProvider) {
    this.addHmPresenterImplMembersInjector = addHmPresenterImplMembersInjector;
    this.addHmInteractorProvider = addHmInteractorProvider;
  }

  @Override
  public AddHmPresenterImpl get() {
    // Member injection happens after construction, so fields it fills are not yet set while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        addHmPresenterImplMembersInjector, new AddHmPresenterImpl(addHmInteractorProvider.get()));
  }

  public static Factory<AddHmPresenterImpl> create(
      MembersInjector<AddHmPresenterImpl> addHmPresenterImplMembersInjector,
      Provider<AddHmInteractorImpl> addHmInteractorProvider) {
    return new AddHmPresenterImpl_Factory(addHmPresenterImplMembersInjector, addHmInteractorProvider);
  }
}
