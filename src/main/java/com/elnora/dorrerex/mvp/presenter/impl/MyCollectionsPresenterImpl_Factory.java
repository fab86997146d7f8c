/*
 * Supplies MyCollectionsPresenterImpl instances to dependency injection. Each get call builds a
 * presenter from a freshly requested interactor and then hands it to the members injector.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.MyCollectionsInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyCollectionsPresenterImpl_Factory implements Factory<MyCollectionsPresenterImpl> {
  /**
   * Used after construction on every presenter this factory returns, so injected members are
   * filled once the constructor has finished.
   */
  private final MembersInjector<MyCollectionsPresenterImpl> myCollectionsPresenterImplMembersInjector;

  private final Provider<MyCollectionsInteractorImpl> myCollectionsInteractorProvider;

  public MyCollectionsPresenterImpl_Factory(
      MembersInjector<MyCollectionsPresenterImpl> myCollectionsPresenterImplMembersInjector,
      Provider<MyCollectionsInteractorImpl> myCollectionsInteractorProvider) {
    this.myCollectionsPresenterImplMembersInjector = myCollectionsPresenterImplMembersInjector;
    this.myCollectionsInteractorProvider = myCollectionsInteractorProvider;
  }

  @Override
  public MyCollectionsPresenterImpl get() {
    return MembersInjectors.injectMembers(
        myCollectionsPresenterImplMembersInjector,
        new MyCollectionsPresenterImpl(myCollectionsInteractorProvider.get()));
  }

  /**
   * Static entry point that only stores the given injector and provider in a new factory. No
   * presenter exists until get is called.
   */
  public static Factory<MyCollectionsPresenterImpl> create(
      MembersInjector<MyCollectionsPresenterImpl> myCollectionsPresenterImplMembersInjector,
      Provider<MyCollectionsInteractorImpl> myCollectionsInteractorProvider) {
    return new MyCollectionsPresenterImpl_Factory(
        myCollectionsPresenterImplMembersInjector, myCollectionsInteractorProvider);
  }
}
