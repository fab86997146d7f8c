/*
 * Sets the books presenter on a GameSelectActivity from a Dagger Provider stored at construction.
 * injectMembers checks for a null activity, then asks the provider for a value on every call. The
 * static helper performs the same assignment without an injector object.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.game;

import com.elnora.dorrerex.mvp.presenter.impl.BooksPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameSelectActivity_MembersInjector
    implements MembersInjector<GameSelectActivity> {
  private final Provider<BooksPresenterImpl> mBooksPresenterImplProvider;

  public GameSelectActivity_MembersInjector(
      Provider<BooksPresenterImpl> mBooksPresenterImplProvider) {
    this.mBooksPresenterImplProvider = mBooksPresenterImplProvider;
  }

  public static MembersInjector<GameSelectActivity> create(
      Provider<BooksPresenterImpl> mBooksPresenterImplProvider) {
    return new GameSelectActivity_MembersInjector(mBooksPresenterImplProvider);
  }

  @Override
  public void injectMembers(GameSelectActivity instance) {
    // A clear error here comes before any presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBooksPresenterImpl = mBooksPresenterImplProvider.get();
  }

  /**
   * Same field write as injectMembers, but without the null check.
   */
  public static void injectMBooksPresenterImpl(
      GameSelectActivity instance, Provider<BooksPresenterImpl> mBooksPresenterImplProvider) {
    instance.mBooksPresenterImpl = mBooksPresenterImplProvider.get();
  }
}
