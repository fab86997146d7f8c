/*
 * Fills the fragment's presenter field from a Provider. injectMembers rejects a null fragment with
 * a NullPointerException and then stores the object returned by the provider's get into
 * mUserInfoPresenterImpl.
 */
package com.elnora.dorrerex.mvp.ui.fragment;

import com.elnora.dorrerex.mvp.presenter.impl.UserInfoPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineMeFragment_MembersInjector implements MembersInjector<MineMeFragment> {
  private final Provider<UserInfoPresenterImpl> mUserInfoPresenterImplProvider;

  public MineMeFragment_MembersInjector(
      Provider<UserInfoPresenterImpl> mUserInfoPresenterImplProvider) {
    this.mUserInfoPresenterImplProvider = mUserInfoPresenterImplProvider;
  }

  public static MembersInjector<MineMeFragment> create(
      Provider<UserInfoPresenterImpl> mUserInfoPresenterImplProvider) {
    return new MineMeFragment_MembersInjector(mUserInfoPresenterImplProvider);
  }

  @Override
  public void injectMembers(MineMeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserInfoPresenterImpl = mUserInfoPresenterImplProvider.get();
  }

  /**
   * Sets the same field without the null check, so a null instance fails on the assignment itself
   * rather than with the explicit message.
   */
  public static void injectMUserInfoPresenterImpl(
      MineMeFragment instance, Provider<UserInfoPresenterImpl> mUserInfoPresenterImplProvider) {
    instance.mUserInfoPresenterImpl = mUserInfoPresenterImplProvider.get();
  }
}
