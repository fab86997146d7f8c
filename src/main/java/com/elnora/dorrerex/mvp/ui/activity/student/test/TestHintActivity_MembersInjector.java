/*
 * Fills TestHintActivity's injected presenter field from a Dagger provider. injectMembers rejects
 * a null activity with a NullPointerException and then assigns mBookChaptersPresenterImpl from the
 * provider; the static helper makes the same assignment without the null check.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.test;

import com.elnora.dorrerex.mvp.presenter.impl.BookChaptersPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestHintActivity_MembersInjector implements MembersInjector<TestHintActivity> {
  /**
   * The provider is queried on every injection, so whether the presenter is shared depends on its
   * scope.
   */
  private final Provider<BookChaptersPresenterImpl> mBookChaptersPresenterImplProvider;

  public TestHintActivity_MembersInjector(
      Provider<BookChaptersPresenterImpl> mBookChaptersPresenterImplProvider) {
    this.mBookChaptersPresenterImplProvider = mBookChaptersPresenterImplProvider;
  }

  public static MembersInjector<TestHintActivity> create(
      Provider<BookChaptersPresenterImpl> mBookChaptersPresenterImplProvider) {
    return new TestHintActivity_MembersInjector(mBookChaptersPresenterImplProvider);
  }

  @Override
  public void injectMembers(TestHintActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This direct assignment requires the activity field to be non-private.
    instance.mBookChaptersPresenterImpl = mBookChaptersPresenterImplProvider.get();
  }

  public static void injectMBookChaptersPresenterImpl(TestHintActivity instance,
      Provider<BookChaptersPresenterImpl> mBookChaptersPresenterImplProvider) {
    instance.mBookChaptersPresenterImpl = mBookChaptersPresenterImplProvider.get();
  }
}
