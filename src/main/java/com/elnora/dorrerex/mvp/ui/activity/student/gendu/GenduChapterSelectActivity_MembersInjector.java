/*
 * Sets GenduChapterSelectActivity's mBookChaptersPresenterImpl from a Provider, calling its get()
 * once per injection. injectMembers rejects a null activity with NullPointerException. The static
 * injectMBookChaptersPresenterImpl assigns the same field without that check. The presenter must
 * be in place before initViews runs, since initViews attaches to it.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.gendu;

import com.elnora.dorrerex.mvp.presenter.impl.BookChaptersPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenduChapterSelectActivity_MembersInjector
    implements MembersInjector<GenduChapterSelectActivity> {
  private final Provider<BookChaptersPresenterImpl> mBookChaptersPresenterImplProvider;

  public GenduChapterSelectActivity_MembersInjector(
      Provider<BookChaptersPresenterImpl> mBookChaptersPresenterImplProvider) {
    this.mBookChaptersPresenterImplProvider = mBookChaptersPresenterImplProvider;
  }

  public static MembersInjector<GenduChapterSelectActivity> create(
      Provider<BookChaptersPresenterImpl> mBookChaptersPresenterImplProvider) {
    return new GenduChapterSelectActivity_MembersInjector(mBookChaptersPresenterImplProvider);
  }

  @Override
  public void injectMembers(GenduChapterSelectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this returns a fresh or a shared presenter is up to the Provider passed to the
    // constructor.
    instance.mBookChaptersPresenterImpl = mBookChaptersPresenterImplProvider.get();
  }

  public static void injectMBookChaptersPresenterImpl(
      GenduChapterSelectActivity instance,
      Provider<BookChaptersPresenterImpl> mBookChaptersPresenterImplProvider) {
    instance.mBookChaptersPresenterImpl = mBookChaptersPresenterImplProvider.get();
  }
}
