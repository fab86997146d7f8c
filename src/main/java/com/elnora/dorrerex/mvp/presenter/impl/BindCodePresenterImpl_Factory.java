/*
 * Creates BindCodePresenterImpl for Dagger. get pulls an interactor from its provider, constructs
 * the presenter with it, and then applies the members injector before returning. create wraps the
 * injector and provider in a new factory instance. A fresh presenter comes out of every get call.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.BindCodeInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindCodePresenterImpl_Factory implements Factory<BindCodePresenterImpl> {
  private final MembersInjector<BindCodePresenterImpl> bindCodePresenterImplMembersInjector;
  private final Provider<BindCodeInteractorImpl> bindCodeInteractorProvider;

  public BindCodePresenterImpl_Factory(
      MembersInjector<BindCodePresenterImpl> bindCodePresenterImplMembersInjector,
      Provider<BindCodeInteractorImpl> bindCodeInteractorProvider) {
    this.bindCodePresenterImplMembersInjector = bindCodePresenterImplMembersInjector;
    this.bindCodeInteractorProvider = bindCodeInteractorProvider;
  }

  @Override
  public BindCodePresenterImpl get() {
    // Injection of members follows construction, so anything injected that way is unavailable
    // inside the constructor.
    return MembersInjectors.injectMembers(
        bindCodePresenterImplMembersInjector,
        new BindCodePresenterImpl(bindCodeInteractorProvider.get()));
  }

  public static Factory<BindCodePresenterImpl> create(
      MembersInjector<BindCodePresenterImpl> bindCodePresenterImplMembersInjector,
      Provider<BindCodeInteractorImpl> bindCodeInteractorProvider) {
    return new BindCodePresenterImpl_Factory(
        bindCodePresenterImplMembersInjector, bindCodeInteractorProvider);
  }
}
