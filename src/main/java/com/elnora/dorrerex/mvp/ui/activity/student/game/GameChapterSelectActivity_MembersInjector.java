/*
 * Sets the chapters presenter on a GameChapterSelectActivity from a Dagger Provider stored at
 * construction. injectMembers checks for a null activity, then fetches a value from the provider
 * on every call. The static helper performs the same assignment without an injector object, and
 * create is a factory that is equivalent to the constructor.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.game;

import com.elnora.dorrerex.mvp.presenter.impl.BookChaptersPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameChapterSelectActivity_MembersInjector
    implements MembersInjector<GameChapterSelectActivity> {
  private final Provider<BookChaptersPresenterImpl> mBookChaptersPresenterImplProvider;

  public GameChapterSelectActivity_MembersInjector(
      Provider<BookChaptersPresenterImpl> mBookChaptersPresenterImplProvider) {
    this.mBookChaptersPresenterImplProvider = mBookChaptersPresenterImplProvider;
  }

  public static MembersInjector<GameChapterSelectActivity> create(
      Provider<BookChaptersPresenterImpl> mBookChaptersPresenterImplProvider) {
    return new GameChapterSelectActivity_MembersInjector(mBookChaptersPresenterImplProvider);
  }

  @Override
  public void injectMembers(GameChapterSelectActivity instance) {
    // Failing here with a clear message stops the provider from being asked for a presenter that
    // could never be stored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBookChaptersPresenterImpl = mBookChaptersPresenterImplProvider.get();
  }

  /**
   * Equivalent to injectMembers' assignment, but callable with any provider and without a null
   * check.
   */
  public static void injectMBookChaptersPresenterImpl(
      GameChapterSelectActivity instance,
      Provider<BookChaptersPresenterImpl> mBookChaptersPresenterImplProvider) {
    instance.mBookChaptersPresenterImpl = mBookChaptersPresenterImplProvider.get();
  }
}
