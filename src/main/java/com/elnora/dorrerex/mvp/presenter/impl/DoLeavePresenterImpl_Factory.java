/*
 * Creates DoLeavePresenterImpl instances for Dagger by combining a provider-supplied interactor
 * with constructor injection, then applying the members injector to the new object. The factory
 * holds only those two references, set once through the constructor or create, so it can be shared
 * and asked for presenters repeatedly.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.DoLeaveInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DoLeavePresenterImpl_Factory implements Factory<DoLeavePresenterImpl> {
  private final MembersInjector<DoLeavePresenterImpl> doLeavePresenterImplMembersInjector;
  private final Provider<DoLeaveInteractorImpl> doLeaveInteractorProvider;

  public DoLeavePresenterImpl_Factory(
      MembersInjector<DoLeavePresenterImpl> doLeavePresenterImplMembersInjector,
      Provider<DoLeaveInteractorImpl> doLeaveInteractorProvider) {
    this.doLeavePresenterImplMembersInjector = doLeavePresenterImplMembersInjector;
    this.doLeaveInteractorProvider = doLeaveInteractorProvider;
  }

  @Override
  public DoLeavePresenterImpl get() {
    // Order matters here: the interactor must exist before construction, and member injection runs
    // only after the constructor has finished.
    return MembersInjectors.injectMembers(
        doLeavePresenterImplMembersInjector,
        new DoLeavePresenterImpl(doLeaveInteractorProvider.get()));
  }

  public static Factory<DoLeavePresenterImpl> create(
      MembersInjector<DoLeavePresenterImpl> doLeavePresenterImplMembersInjector,
      Provider<DoLeaveInteractorImpl> doLeaveInteractorProvider) {
    return new DoLeavePresenterImpl_Factory(doLeavePresenterImplMembersInjector, doLeaveInteractorProvider);
  }
}
