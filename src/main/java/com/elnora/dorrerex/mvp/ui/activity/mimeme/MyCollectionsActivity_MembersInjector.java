/*
 * Sets the presenter field of a MyCollectionsActivity from a Provider. This can happen through the
 * MembersInjector built by create or through the static helper. injectMembers refuses a null
 * activity and then takes one presenter from the provider per call. Whether that presenter is a
 * new or a shared object depends on the provider.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme;

import com.elnora.dorrerex.mvp.presenter.impl.MyCollectionsPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectionsActivity_MembersInjector implements MembersInjector<MyCollectionsActivity> {

  private final Provider<MyCollectionsPresenterImpl> mMyCollectionsPresenterImplProvider;

  public MyCollectionsActivity_MembersInjector(
      Provider<MyCollectionsPresenterImpl> mMyCollectionsPresenterImplProvider) {
    ;
    this.mMyCollectionsPresenterImplProvider = mMyCollectionsPresenterImplProvider;
  }

  public static MembersInjector<MyCollectionsActivity> create(
      Provider<MyCollectionsPresenterImpl> mMyCollectionsPresenterImplProvider) {

    return new MyCollectionsActivity_MembersInjector(mMyCollectionsPresenterImplProvider);
  }

  @Override
  public void injectMembers(MyCollectionsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // The field is written directly, not through a setter, so it has to stay non-private and
    // visible from this package.
    instance.mMyCollectionsPresenterImpl = mMyCollectionsPresenterImplProvider.get();
  }

  public static void injectMMyCollectionsPresenterImpl(
      MyCollectionsActivity instance, Provider<MyCollectionsPresenterImpl> mMyCollectionsPresenterImplProvider) {
    instance.mMyCollectionsPresenterImpl = mMyCollectionsPresenterImplProvider.get();
  }
}
