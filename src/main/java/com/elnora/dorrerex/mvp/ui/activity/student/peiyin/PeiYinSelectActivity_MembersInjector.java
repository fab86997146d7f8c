/*
 * Fills the book-selection activity's presenter field from a Provider. injectMembers throws on a
 * null activity before assigning, while the static injectMBooksPresenterImpl assigns without that
 * check.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.peiyin;

import com.elnora.dorrerex.mvp.presenter.impl.BooksPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeiYinSelectActivity_MembersInjector implements MembersInjector<PeiYinSelectActivity> {
  private final Provider<BooksPresenterImpl> mBooksPresenterImplProvider;

  public PeiYinSelectActivity_MembersInjector(Provider<BooksPresenterImpl> mBooksPresenterImplProvider) {  
    this.mBooksPresenterImplProvider = mBooksPresenterImplProvider;
  }

  public static MembersInjector<PeiYinSelectActivity> create(Provider<BooksPresenterImpl> mBooksPresenterImplProvider) {  
      return new PeiYinSelectActivity_MembersInjector(mBooksPresenterImplProvider);
  }

  @Override
  public void injectMembers(PeiYinSelectActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new get() from the provider, so whether activities share a presenter
    // depends on the provider.
    instance.mBooksPresenterImpl = mBooksPresenterImplProvider.get();
  }

  public static void injectMBooksPresenterImpl(PeiYinSelectActivity instance, Provider<BooksPresenterImpl> mBooksPresenterImplProvider) {  
    instance.mBooksPresenterImpl = mBooksPresenterImplProvider.get();
  }


}
