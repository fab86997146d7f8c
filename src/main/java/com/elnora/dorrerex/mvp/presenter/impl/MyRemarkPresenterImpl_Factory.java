/*
 * Supplies MyRemarkPresenterImpl instances to dependency injection by pairing an interactor
 * provider with a members injector.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.MyRemarkInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyRemarkPresenterImpl_Factory implements Factory<MyRemarkPresenterImpl> {
  private final MembersInjector<MyRemarkPresenterImpl> myRemarkPresenterImplMembersInjector;

  /**
   * Asked for an interactor once per get call, and the result is passed straight to the
   * constructor.
   */
  private final Provider<MyRemarkInteractorImpl> interactorProvider;

  public MyRemarkPresenterImpl_Factory(
      MembersInjector<MyRemarkPresenterImpl> myRemarkPresenterImplMembersInjector,
      Provider<MyRemarkInteractorImpl> interactorProvider) {
    this.myRemarkPresenterImplMembersInjector = myRemarkPresenterImplMembersInjector;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MyRemarkPresenterImpl get() {
    // The new presenter is handed to the members injector, which returns that same instance with
    // its injected members filled.
    return MembersInjectors.injectMembers(
        myRemarkPresenterImplMembersInjector, new MyRemarkPresenterImpl(interactorProvider.get()));
  }

  public static Factory<MyRemarkPresenterImpl> create(
      MembersInjector<MyRemarkPresenterImpl> myRemarkPresenterImplMembersInjector,
      Provider<MyRemarkInteractorImpl> interactorProvider) {
    return new MyRemarkPresenterImpl_Factory(myRemarkPresenterImplMembersInjector, interactorProvider);
  }
}
