/*
 * Fills LoginActivity's three presenter fields from Dagger providers, with one provider per field.
 * The constructor or create stores the providers, and injectMembers then calls get on each one in
 * turn and assigns the result, so the activity's fields stay null until injection has run. Each
 * static inject method sets one field from a provider it is handed, for callers that inject field
 * by field.
 */
package com.elnora.dorrerex.mvp.ui.activity.login;

import com.elnora.dorrerex.mvp.presenter.impl.LoginPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.UserInfoPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.VerifyCodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Providers are held instead of instances, so each injection asks for its own value; whether get
   * returns a shared or a new object depends on how the binding is scoped.
   */
  private final Provider<LoginPresenterImpl> mLoginPresenterImplProvider;

  private final Provider<VerifyCodePresenterImpl> mVerifyCodePresenterImplProvider;

  private final Provider<UserInfoPresenterImpl> mUserInfoPresenterImplProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginPresenterImpl> mLoginPresenterImplProvider,
      Provider<VerifyCodePresenterImpl> mVerifyCodePresenterImplProvider,
      Provider<UserInfoPresenterImpl> mUserInfoPresenterImplProvider) {
    this.mLoginPresenterImplProvider = mLoginPresenterImplProvider;
    this.mVerifyCodePresenterImplProvider = mVerifyCodePresenterImplProvider;
    this.mUserInfoPresenterImplProvider = mUserInfoPresenterImplProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenterImpl> mLoginPresenterImplProvider,
      Provider<VerifyCodePresenterImpl> mVerifyCodePresenterImplProvider,
      Provider<UserInfoPresenterImpl> mUserInfoPresenterImplProvider) {
    return new LoginActivity_MembersInjector(
        mLoginPresenterImplProvider, mVerifyCodePresenterImplProvider, mUserInfoPresenterImplProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null target fails fast here, before any provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order; if one get throws, the fields before it stay set
    // and those after it stay untouched.
    instance.mLoginPresenterImpl = mLoginPresenterImplProvider.get();
    instance.mVerifyCodePresenterImpl = mVerifyCodePresenterImplProvider.get();
    instance.mUserInfoPresenterImpl = mUserInfoPresenterImplProvider.get();
  }

  /**
   * Sets only mLoginPresenterImpl and leaves the other two fields as they were; there is no null
   * check, so a null instance raises a NullPointerException at the assignment.
   */
  public static void injectMLoginPresenterImpl(
      LoginActivity instance, Provider<LoginPresenterImpl> mLoginPresenterImplProvider) {
    instance.mLoginPresenterImpl = mLoginPresenterImplProvider.get();
  }

  public static void injectMVerifyCodePresenterImpl(
      LoginActivity instance, Provider<VerifyCodePresenterImpl> mVerifyCodePresenterImplProvider) {
    instance.mVerifyCodePresenterImpl = mVerifyCodePresenterImplProvider.get();
  }

  public static void injectMUserInfoPresenterImpl(
      LoginActivity instance, Provider<UserInfoPresenterImpl> mUserInfoPresenterImplProvider) {
    instance.mUserInfoPresenterImpl = mUserInfoPresenterImplProvider.get();
  }
}
