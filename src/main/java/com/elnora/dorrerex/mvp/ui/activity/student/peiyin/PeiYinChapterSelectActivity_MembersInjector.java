/*
 * Fills the chapter-selection activity's presenter field from a Provider. injectMembers rejects a
 * null activity and then assigns whatever the provider returns. The static
 * injectMBookChaptersPresenterImpl makes the same assignment without the null check, and create is
 * a static shorthand for the constructor.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.peiyin;

import com.elnora.dorrerex.mvp.presenter.impl.BookChaptersPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeiYinChapterSelectActivity_MembersInjector implements MembersInjector<PeiYinChapterSelectActivity> {
  private final Provider<BookChaptersPresenterImpl> mBookChaptersPresenterImplProvider;

  public PeiYinChapterSelectActivity_MembersInjector(Provider<BookChaptersPresenterImpl> mBookChaptersPresenterImplProvider) {  
    this.mBookChaptersPresenterImplProvider = mBookChaptersPresenterImplProvider;
  }

  public static MembersInjector<PeiYinChapterSelectActivity> create(Provider<BookChaptersPresenterImpl> mBookChaptersPresenterImplProvider) {  
      return new PeiYinChapterSelectActivity_MembersInjector(mBookChaptersPresenterImplProvider);
  }

  @Override
  public void injectMembers(PeiYinChapterSelectActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every call, so injecting twice assigns a second get() result.
    instance.mBookChaptersPresenterImpl = mBookChaptersPresenterImplProvider.get();
  }

  public static void injectMBookChaptersPresenterImpl(PeiYinChapterSelectActivity instance, Provider<BookChaptersPresenterImpl> mBookChaptersPresenterImplProvider) {  
    instance.mBookChaptersPresenterImpl = mBookChaptersPresenterImplProvider.get();
  }


}
