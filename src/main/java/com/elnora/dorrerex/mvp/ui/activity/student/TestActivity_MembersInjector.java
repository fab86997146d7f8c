/*
 * Fills the presenter field of a TestActivity from a Dagger Provider that is stored once at
 * construction. Each injection asks the provider for a value, so whether activities share one
 * presenter depends on how that provider is scoped.
 */
package com.elnora.dorrerex.mvp.ui.activity.student;

import com.elnora.dorrerex.mvp.presenter.impl.BooksPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestActivity_MembersInjector implements MembersInjector<TestActivity> {
  private final Provider<BooksPresenterImpl> mBooksPresenterImplProvider;

  public TestActivity_MembersInjector(Provider<BooksPresenterImpl> mBooksPresenterImplProvider) {
    this.mBooksPresenterImplProvider = mBooksPresenterImplProvider;
  }

  public static MembersInjector<TestActivity> create(
      Provider<BooksPresenterImpl> mBooksPresenterImplProvider) {
    return new TestActivity_MembersInjector(mBooksPresenterImplProvider);
  }

  @Override
  public void injectMembers(TestActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null activity is rejected above, before the provider is asked for anything.
    instance.mBooksPresenterImpl = mBooksPresenterImplProvider.get();
  }

  /**
   * Performs the same assignment as injectMembers without needing an injector object.
   */
  public static void injectMBooksPresenterImpl(
      TestActivity instance, Provider<BooksPresenterImpl> mBooksPresenterImplProvider) {
    instance.mBooksPresenterImpl = mBooksPresenterImplProvider.get();
  }
}
