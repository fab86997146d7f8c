/*
 * Sets GenduSelectActivity's mBooksPresenterImpl from a Provider, calling get() once per
 * injection. injectMembers throws NullPointerException for a null activity. The static
 * injectMBooksPresenterImpl assigns the same field without that check. Injection must happen
 * before initViews, which attaches to this presenter.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.gendu;

import com.elnora.dorrerex.mvp.presenter.impl.BooksPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenduSelectActivity_MembersInjector
    implements MembersInjector<GenduSelectActivity> {
  private final Provider<BooksPresenterImpl> mBooksPresenterImplProvider;

  public GenduSelectActivity_MembersInjector(
      Provider<BooksPresenterImpl> mBooksPresenterImplProvider) {
    this.mBooksPresenterImplProvider = mBooksPresenterImplProvider;
  }

  public static MembersInjector<GenduSelectActivity> create(
      Provider<BooksPresenterImpl> mBooksPresenterImplProvider) {
    return new GenduSelectActivity_MembersInjector(mBooksPresenterImplProvider);
  }

  @Override
  public void injectMembers(GenduSelectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each injection gets a new or a shared presenter depends on the Provider given to the
    // constructor.
    instance.mBooksPresenterImpl = mBooksPresenterImplProvider.get();
  }

  public static void injectMBooksPresenterImpl(
      GenduSelectActivity instance, Provider<BooksPresenterImpl> mBooksPresenterImplProvider) {
    instance.mBooksPresenterImpl = mBooksPresenterImplProvider.get();
  }
}
