/*
 * Fills EditUserInfoActivity's injected presenter field: each injectMembers call asks the provider
 * for a value and stores it in mUpdateUserInfoPresenterImpl.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme;

import com.elnora.dorrerex.mvp.presenter.impl.UpdateUserInfoPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserInfoActivity_MembersInjector
    implements MembersInjector<EditUserInfoActivity> {
  private final Provider<UpdateUserInfoPresenterImpl> mUpdateUserInfoPresenterImplProvider;

  public EditUserInfoActivity_MembersInjector(
      Provider<UpdateUserInfoPresenterImpl> mUpdateUserInfoPresenterImplProvider) {
    this.mUpdateUserInfoPresenterImplProvider = mUpdateUserInfoPresenterImplProvider;
  }

  public static MembersInjector<EditUserInfoActivity> create(
      Provider<UpdateUserInfoPresenterImpl> mUpdateUserInfoPresenterImplProvider) {
    return new EditUserInfoActivity_MembersInjector(mUpdateUserInfoPresenterImplProvider);
  }

  @Override
  public void injectMembers(EditUserInfoActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUpdateUserInfoPresenterImpl = mUpdateUserInfoPresenterImplProvider.get();
  }

  /**
   * Sets the single field directly from the provider, without the null check that injectMembers
   * makes.
   */
  public static void injectMUpdateUserInfoPresenterImpl(
      EditUserInfoActivity instance,
      Provider<UpdateUserInfoPresenterImpl> mUpdateUserInfoPresenterImplProvider) {
    instance.mUpdateUserInfoPresenterImpl = mUpdateUserInfoPresenterImplProvider.get();
  }
}
