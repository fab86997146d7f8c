/*
 * Dagger factory built on one enum constant; create() returns INSTANCE, and get() creates a fresh
 * BookChaptersInteractorImpl on every call.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum BookChaptersInteractorImpl_Factory implements Factory<BookChaptersInteractorImpl> {
  INSTANCE;

  @Override
  public BookChaptersInteractorImpl get() {
    return new BookChaptersInteractorImpl();
  }

  public static Factory<BookChaptersInteractorImpl> create() {
    return INSTANCE;
  }
}
