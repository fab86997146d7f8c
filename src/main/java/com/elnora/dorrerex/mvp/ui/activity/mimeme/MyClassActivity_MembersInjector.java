/*
 * Assigns MyClassActivity's three presenter fields from Providers supplied to create or to the
 * constructor. injectMembers rejects a null activity, then sets the update-student, classes and
 * user-info presenters in that order. Each static inject method sets one field on its own and
 * skips the null check. The activity reads all three presenters in initViews, so injection must
 * finish before that runs.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme;

import com.elnora.dorrerex.mvp.presenter.impl.ClassesPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.UpdateStudentPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.UserInfoPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyClassActivity_MembersInjector
    implements MembersInjector<MyClassActivity> {
  private final Provider<UpdateStudentPresenterImpl> mUpdateStudentPresenterImplProvider;

  private final Provider<ClassesPresenterImpl> mClassesPresenterImplProvider;

  private final Provider<UserInfoPresenterImpl> mUserInfoPresenterImplProvider;

  public MyClassActivity_MembersInjector(
      Provider<UpdateStudentPresenterImpl> mUpdateStudentPresenterImplProvider,
      Provider<ClassesPresenterImpl> mClassesPresenterImplProvider,
      Provider<UserInfoPresenterImpl> mUserInfoPresenterImplProvider) {
    // The constructor takes update-student, classes and user-info in that order, and create
    // forwards them in the same order; because the Provider types differ, swapping two of them
    // fails to compile.
    this.mUpdateStudentPresenterImplProvider = mUpdateStudentPresenterImplProvider;
    this.mClassesPresenterImplProvider = mClassesPresenterImplProvider;
    this.mUserInfoPresenterImplProvider = mUserInfoPresenterImplProvider;
  }

  public static MembersInjector<MyClassActivity> create(
      Provider<UpdateStudentPresenterImpl> mUpdateStudentPresenterImplProvider,
      Provider<ClassesPresenterImpl> mClassesPresenterImplProvider,
      Provider<UserInfoPresenterImpl> mUserInfoPresenterImplProvider) {
    return new MyClassActivity_MembersInjector(mUpdateStudentPresenterImplProvider, mClassesPresenterImplProvider, mUserInfoPresenterImplProvider);
  }

  @Override
  public void injectMembers(MyClassActivity instance) {
    // A null instance fails fast with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUpdateStudentPresenterImpl = mUpdateStudentPresenterImplProvider.get();
    instance.mClassesPresenterImpl = mClassesPresenterImplProvider.get();
    instance.mUserInfoPresenterImpl = mUserInfoPresenterImplProvider.get();
  }

  public static void injectMUpdateStudentPresenterImpl(
      MyClassActivity instance,
      Provider<UpdateStudentPresenterImpl> mUpdateStudentPresenterImplProvider) {
    // Unlike injectMembers, a null instance here throws only when the field is assigned, after the
    // provider has already been called.
    instance.mUpdateStudentPresenterImpl = mUpdateStudentPresenterImplProvider.get();
  }

  public static void injectMClassesPresenterImpl(
      MyClassActivity instance,
      Provider<ClassesPresenterImpl> mClassesPresenterImplProvider) {
    instance.mClassesPresenterImpl = mClassesPresenterImplProvider.get();
  }

  public static void injectMUserInfoPresenterImpl(
      MyClassActivity instance,
      Provider<UserInfoPresenterImpl> mUserInfoPresenterImplProvider) {
    instance.mUserInfoPresenterImpl = mUserInfoPresenterImplProvider.get();
  }
}
