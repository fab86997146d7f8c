/*
 * Fills the two presenter fields of a CodeBindActivity from the Providers given to create.
 * injectMembers rejects a null activity, then sets mBindCodePresenterImpl and
 * mUserInfoPresenterImpl, each from a fresh get call on its Provider. The static inject methods
 * set one field each and do not check for null. CodeBindActivity.initViews calls attachView on
 * both fields, so they must be filled before it runs.
 */
package com.elnora.dorrerex.mvp.ui.activity.login;

import com.elnora.dorrerex.mvp.presenter.impl.BindCodePresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.UserInfoPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeBindActivity_MembersInjector implements MembersInjector<CodeBindActivity> {
  private final Provider<BindCodePresenterImpl> mBindCodePresenterImplProvider;

  private final Provider<UserInfoPresenterImpl> mUserInfoPresenterImplProvider;

  public CodeBindActivity_MembersInjector(
      Provider<BindCodePresenterImpl> mBindCodePresenterImplProvider,
      Provider<UserInfoPresenterImpl> mUserInfoPresenterImplProvider) {
    this.mBindCodePresenterImplProvider = mBindCodePresenterImplProvider;
    this.mUserInfoPresenterImplProvider = mUserInfoPresenterImplProvider;
  }

  public static MembersInjector<CodeBindActivity> create(
      Provider<BindCodePresenterImpl> mBindCodePresenterImplProvider,
      Provider<UserInfoPresenterImpl> mUserInfoPresenterImplProvider) {
    return new CodeBindActivity_MembersInjector(
        mBindCodePresenterImplProvider, mUserInfoPresenterImplProvider);
  }

  @Override
  public void injectMembers(CodeBindActivity instance) {
    if (instance == null) {
      // Throwing here names the real cause, rather than a NullPointerException on the first field
      // write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get call per injection; whether presenters are shared between activities depends on the
    // Provider.
    instance.mBindCodePresenterImpl = mBindCodePresenterImplProvider.get();
    instance.mUserInfoPresenterImpl = mUserInfoPresenterImplProvider.get();
  }

  public static void injectMBindCodePresenterImpl(
      CodeBindActivity instance,
      Provider<BindCodePresenterImpl> mBindCodePresenterImplProvider) {
    instance.mBindCodePresenterImpl = mBindCodePresenterImplProvider.get();
  }

  public static void injectMUserInfoPresenterImpl(
      CodeBindActivity instance,
      Provider<UserInfoPresenterImpl> mUserInfoPresenterImplProvider) {
    instance.mUserInfoPresenterImpl = mUserInfoPresenterImplProvider.get();
  }
}
