/*
 * Gives Dagger a way to make DelCardPresenterImpl objects. get pulls a DelCardInteractorImpl from
 * its provider, builds the presenter around it, and lets the members injector fill in any
 * remaining members. Both collaborators are stored once by the constructor or by create and reused
 * for every later get.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.DelCardInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DelCardPresenterImpl_Factory implements Factory<DelCardPresenterImpl> {
  private final MembersInjector<DelCardPresenterImpl> delCardPresenterImplMembersInjector;
  private final Provider<DelCardInteractorImpl> delCardInteractorProvider;

  public DelCardPresenterImpl_Factory(
      MembersInjector<DelCardPresenterImpl> delCardPresenterImplMembersInjector,
      Provider<DelCardInteractorImpl> delCardInteractorProvider) {
    this.delCardPresenterImplMembersInjector = delCardPresenterImplMembersInjector;
    this.delCardInteractorProvider = delCardInteractorProvider;
  }

  @Override
  public DelCardPresenterImpl get() {
    // A new presenter is constructed on every call, so callers never share one through this
    // factory.
    return MembersInjectors.injectMembers(
        delCardPresenterImplMembersInjector,
        new DelCardPresenterImpl(delCardInteractorProvider.get()));
  }

  public static Factory<DelCardPresenterImpl> create(
      MembersInjector<DelCardPresenterImpl> delCardPresenterImplMembersInjector,
      Provider<DelCardInteractorImpl> delCardInteractorProvider) {
    return new DelCardPresenterImpl_Factory(delCardPresenterImplMembersInjector, delCardInteractorProvider);
  }
}
