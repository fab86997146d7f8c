/*
 * Sets the update presenter field of a NameEditActivity from a Provider. This can happen through
 * the MembersInjector built by create or through the static helper. injectMembers refuses a null
 * activity and then takes one presenter from the provider per call, so whether that presenter is
 * shared is up to the provider.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme;

import com.elnora.dorrerex.mvp.presenter.impl.UpdateUserInfoPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NameEditActivity_MembersInjector implements MembersInjector<NameEditActivity> {

  private final Provider<UpdateUserInfoPresenterImpl> mUpdateUserInfoPresenterImplProvider;

  public NameEditActivity_MembersInjector(
      Provider<UpdateUserInfoPresenterImpl> mUpdateUserInfoPresenterImplProvider) {
    ;
    this.mUpdateUserInfoPresenterImplProvider = mUpdateUserInfoPresenterImplProvider;
  }

  public static MembersInjector<NameEditActivity> create(
      Provider<UpdateUserInfoPresenterImpl> mUpdateUserInfoPresenterImplProvider) {

    return new NameEditActivity_MembersInjector(mUpdateUserInfoPresenterImplProvider);
  }

  @Override
  public void injectMembers(NameEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.mUpdateUserInfoPresenterImpl = mUpdateUserInfoPresenterImplProvider.get();
  }

  public static void injectMUpdateUserInfoPresenterImpl(
      NameEditActivity instance,
      Provider<UpdateUserInfoPresenterImpl> mUpdateUserInfoPresenterImplProvider) {
    // Unlike injectMembers, this helper has no null check, so a null activity fails with a plain
    // NullPointerException on the assignment.
    instance.mUpdateUserInfoPresenterImpl = mUpdateUserInfoPresenterImplProvider.get();
  }
}
