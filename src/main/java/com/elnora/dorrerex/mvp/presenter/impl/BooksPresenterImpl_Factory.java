package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.BooksInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds BooksPresenterImpl for Dagger. get constructs the presenter with an interactor from its
 * provider and then runs the members injector on it before returning. create only wraps the two
 * arguments in a new factory, and each get call produces a fresh presenter.
 */
public final class BooksPresenterImpl_Factory implements Factory<BooksPresenterImpl> {
  private final MembersInjector<BooksPresenterImpl> booksPresenterImplMembersInjector;
  private final Provider<BooksInteractorImpl> booksInteractorProvider;

  public BooksPresenterImpl_Factory(
      MembersInjector<BooksPresenterImpl> booksPresenterImplMembersInjector,
      Provider<BooksInteractorImpl> booksInteractorProvider) {
    this.booksPresenterImplMembersInjector = booksPresenterImplMembersInjector;
    this.booksInteractorProvider = booksInteractorProvider;
  }

  @Override
  public BooksPresenterImpl get() {
    // Member injection follows construction, so the constructor cannot rely on injected fields.
    return MembersInjectors.injectMembers(
        booksPresenterImplMembersInjector,
        new BooksPresenterImpl(booksInteractorProvider.get()));
  }

  public static Factory<BooksPresenterImpl> create(
      MembersInjector<BooksPresenterImpl> booksPresenterImplMembersInjector,
      Provider<BooksInteractorImpl> booksInteractorProvider) {
    return new BooksPresenterImpl_Factory(booksPresenterImplMembersInjector, booksInteractorProvider);
  }
}
