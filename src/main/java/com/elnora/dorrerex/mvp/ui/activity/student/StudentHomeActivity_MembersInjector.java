/*
 * Dagger member injector for StudentHomeActivity. It holds a Provider of SkinPresenterImpl, and
 * injectMembers assigns the provider's instance to the activity's mSkinPresenterImpl field. create
 * builds the injector, and injectMSkinPresenterImpl makes the same single-field assignment without
 * the null check.
 */
package com.elnora.dorrerex.mvp.ui.activity.student;

import com.elnora.dorrerex.mvp.presenter.impl.SkinPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentHomeActivity_MembersInjector implements MembersInjector<StudentHomeActivity> {
  private final Provider<SkinPresenterImpl> mSkinPresenterImplProvider;

  public StudentHomeActivity_MembersInjector(Provider<SkinPresenterImpl> mSkinPresenterImplProvider) {
    this.mSkinPresenterImplProvider = mSkinPresenterImplProvider;
  }

  public static MembersInjector<StudentHomeActivity> create(Provider<SkinPresenterImpl> mSkinPresenterImplProvider) {
    return new StudentHomeActivity_MembersInjector(mSkinPresenterImplProvider);
  }

  @Override
  public void injectMembers(StudentHomeActivity instance) {
    // A null activity is rejected up front with a NullPointerException carrying this message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSkinPresenterImpl = mSkinPresenterImplProvider.get();
  }

  public static void injectMSkinPresenterImpl(StudentHomeActivity instance, Provider<SkinPresenterImpl> mSkinPresenterImplProvider) {
    instance.mSkinPresenterImpl = mSkinPresenterImplProvider.get();
  }
}
