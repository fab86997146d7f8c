/*
 * Fills HeaderMasterMailActivity's presenter field from a Provider: injectMembers checks the
 * instance for null and assigns mHeaderMasterPresenterImpl. The static helper makes the same
 * assignment without the null check. Whether each call yields a new presenter depends on the
 * Provider passed to create.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme;

import com.elnora.dorrerex.mvp.presenter.impl.HeaderMasterPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeaderMasterMailActivity_MembersInjector
    implements MembersInjector<HeaderMasterMailActivity> {
  private final Provider<HeaderMasterPresenterImpl> mHeaderMasterPresenterImplProvider;

  public HeaderMasterMailActivity_MembersInjector(
      Provider<HeaderMasterPresenterImpl> mHeaderMasterPresenterImplProvider) {
    this.mHeaderMasterPresenterImplProvider = mHeaderMasterPresenterImplProvider;
  }

  public static MembersInjector<HeaderMasterMailActivity> create(
      Provider<HeaderMasterPresenterImpl> mHeaderMasterPresenterImplProvider) {
    return new HeaderMasterMailActivity_MembersInjector(mHeaderMasterPresenterImplProvider);
  }

  @Override
  public void injectMembers(HeaderMasterMailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get is called on every injection, so the activity receives whatever instance the
    // provider's scope supplies.
    instance.mHeaderMasterPresenterImpl = mHeaderMasterPresenterImplProvider.get();
  }

  public static void injectMHeaderMasterPresenterImpl(
      HeaderMasterMailActivity instance,
      Provider<HeaderMasterPresenterImpl> mHeaderMasterPresenterImplProvider) {
    instance.mHeaderMasterPresenterImpl = mHeaderMasterPresenterImplProvider.get();
  }
}
