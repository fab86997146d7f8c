/*
 * Supplies ReadPresenterImpl objects to Dagger: each get() takes a ReadInteractorImpl from the
 * provider, builds a new presenter with it, and then lets the members injector fill the
 * presenter's injected members before returning it.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.ReadInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReadPresenterImpl_Factory implements Factory<ReadPresenterImpl> {
  private final MembersInjector<ReadPresenterImpl> readPresenterImplMembersInjector;

  private final Provider<ReadInteractorImpl> readInteractorProvider;

  public ReadPresenterImpl_Factory(
      MembersInjector<ReadPresenterImpl> readPresenterImplMembersInjector,
      Provider<ReadInteractorImpl> readInteractorProvider) {
    this.readPresenterImplMembersInjector = readPresenterImplMembersInjector;
    this.readInteractorProvider = readInteractorProvider;
  }

  @Override
  public ReadPresenterImpl get() {
    // The interactor is fetched before construction and member injection runs after it, so
    // injected members are not yet set while the constructor body runs.
    return MembersInjectors.injectMembers(
        readPresenterImplMembersInjector, new ReadPresenterImpl(readInteractorProvider.get()));
  }

  public static Factory<ReadPresenterImpl> create(
      MembersInjector<ReadPresenterImpl> readPresenterImplMembersInjector,
      Provider<ReadInteractorImpl> readInteractorProvider) {
    return new ReadPresenterImpl_Factory(readPresenterImplMembersInjector, readInteractorProvider);
  }
}
