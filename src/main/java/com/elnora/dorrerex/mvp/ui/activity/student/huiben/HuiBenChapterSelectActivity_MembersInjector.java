/*
 * Fills HuiBenChapterSelectActivity's presenter field from the Provider given at construction.
 * injectMembers rejects a null activity before touching it. The static
 * injectMBookChaptersPresenterImpl uses a provider passed in and assigns without that check.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.huiben;

import com.elnora.dorrerex.mvp.presenter.impl.BookChaptersPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HuiBenChapterSelectActivity_MembersInjector implements MembersInjector<HuiBenChapterSelectActivity> {
  private final Provider<BookChaptersPresenterImpl> mBookChaptersPresenterImplProvider;

  public HuiBenChapterSelectActivity_MembersInjector(
      Provider<BookChaptersPresenterImpl> mBookChaptersPresenterImplProvider) {
    this.mBookChaptersPresenterImplProvider = mBookChaptersPresenterImplProvider;
  }

  public static MembersInjector<HuiBenChapterSelectActivity> create(
      Provider<BookChaptersPresenterImpl> mBookChaptersPresenterImplProvider) {
    return new HuiBenChapterSelectActivity_MembersInjector(mBookChaptersPresenterImplProvider);
  }

  @Override
  public void injectMembers(HuiBenChapterSelectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes one get() from the provider. Whether that yields a new presenter depends on
    // how the provider is bound.
    instance.mBookChaptersPresenterImpl = mBookChaptersPresenterImplProvider.get();
  }

  public static void injectMBookChaptersPresenterImpl(
      HuiBenChapterSelectActivity instance,
      Provider<BookChaptersPresenterImpl> mBookChaptersPresenterImplProvider) {
    instance.mBookChaptersPresenterImpl = mBookChaptersPresenterImplProvider.get();
  }
}
