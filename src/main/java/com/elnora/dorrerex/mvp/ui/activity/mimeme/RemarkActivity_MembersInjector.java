/*
 * Sets RemarkActivity's mMyRemarkPresenterImpl field from a Provider. There are two ways in: an
 * injector made by create and called through injectMembers, or the static
 * injectMMyRemarkPresenterImpl. Each call takes a new get() from the provider, so whether
 * activities share one presenter depends on the provider.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme;

import com.elnora.dorrerex.mvp.presenter.impl.MyRemarkPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemarkActivity_MembersInjector implements MembersInjector<RemarkActivity> {
  private final Provider<MyRemarkPresenterImpl> mMyRemarkPresenterImplProvider;

  public RemarkActivity_MembersInjector(
      Provider<MyRemarkPresenterImpl> mMyRemarkPresenterImplProvider) {
    this.mMyRemarkPresenterImplProvider = mMyRemarkPresenterImplProvider;
  }

  public static MembersInjector<RemarkActivity> create(
      Provider<MyRemarkPresenterImpl> mMyRemarkPresenterImplProvider) {
    return new RemarkActivity_MembersInjector(mMyRemarkPresenterImplProvider);
  }

  @Override
  public void injectMembers(RemarkActivity instance) {
    // A null activity fails here with a clear message instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mMyRemarkPresenterImpl = mMyRemarkPresenterImplProvider.get();
  }

  public static void injectMMyRemarkPresenterImpl(
      RemarkActivity instance, Provider<MyRemarkPresenterImpl> mMyRemarkPresenterImplProvider) {
    // Unlike injectMembers, this static form has no null check, so a null instance throws on the
    // field write itself.
    instance.mMyRemarkPresenterImpl = mMyRemarkPresenterImplProvider.get();
  }
}
