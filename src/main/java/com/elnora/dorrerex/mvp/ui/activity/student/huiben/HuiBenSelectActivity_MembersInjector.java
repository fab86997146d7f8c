/*
 * Sets HuiBenSelectActivity's mBooksPresenterImpl from the Provider given at construction.
 * injectMembers throws NullPointerException for a null activity before assigning. The static
 * injectMBooksPresenterImpl assigns from a passed provider without that check. Each call of either
 * method calls get() once.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.huiben;

import com.elnora.dorrerex.mvp.presenter.impl.BooksPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HuiBenSelectActivity_MembersInjector implements MembersInjector<HuiBenSelectActivity> {
  private final Provider<BooksPresenterImpl> mBooksPresenterImplProvider;

  public HuiBenSelectActivity_MembersInjector(
      Provider<BooksPresenterImpl> mBooksPresenterImplProvider) {
    this.mBooksPresenterImplProvider = mBooksPresenterImplProvider;
  }

  public static MembersInjector<HuiBenSelectActivity> create(
      Provider<BooksPresenterImpl> mBooksPresenterImplProvider) {
    return new HuiBenSelectActivity_MembersInjector(mBooksPresenterImplProvider);
  }

  @Override
  public void injectMembers(HuiBenSelectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBooksPresenterImpl = mBooksPresenterImplProvider.get();
  }

  public static void injectMBooksPresenterImpl(
      HuiBenSelectActivity instance, Provider<BooksPresenterImpl> mBooksPresenterImplProvider) {
    instance.mBooksPresenterImpl = mBooksPresenterImplProvider.get();
  }
}
