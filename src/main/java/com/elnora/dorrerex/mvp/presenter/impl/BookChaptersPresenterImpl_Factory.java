/*
 * Supplies BookChaptersPresenterImpl to Dagger. get obtains an interactor from the provider,
 * passes it to the constructor, and then applies the members injector to the result before
 * returning it. create just builds a factory around the injector and provider. Every get call
 * returns a newly constructed presenter.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.BookChaptersInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BookChaptersPresenterImpl_Factory implements Factory<BookChaptersPresenterImpl> {
  private final MembersInjector<BookChaptersPresenterImpl> bookChaptersPresenterImplMembersInjector;
  private final Provider<BookChaptersInteractorImpl> bookChaptersInteractorProvider;

  public BookChaptersPresenterImpl_Factory(
      MembersInjector<BookChaptersPresenterImpl> bookChaptersPresenterImplMembersInjector,
      Provider<BookChaptersInteractorImpl> bookChaptersInteractorProvider) {
    this.bookChaptersPresenterImplMembersInjector = bookChaptersPresenterImplMembersInjector;
    this.bookChaptersInteractorProvider = bookChaptersInteractorProvider;
  }

  @Override
  public BookChaptersPresenterImpl get() {
    // Members are injected only after the constructor returns, so injected fields cannot be used
    // during construction.
    return MembersInjectors.injectMembers(
        bookChaptersPresenterImplMembersInjector,
        new BookChaptersPresenterImpl(bookChaptersInteractorProvider.get()));
  }

  public static Factory<BookChaptersPresenterImpl> create(
      MembersInjector<BookChaptersPresenterImpl> bookChaptersPresenterImplMembersInjector,
      Provider<BookChaptersInteractorImpl> bookChaptersInteractorProvider) {
    return new BookChaptersPresenterImpl_Factory(
        bookChaptersPresenterImplMembersInjector, bookChaptersInteractorProvider);
  }
}
