/*
 * Dagger factory as an enum singleton; create() gives INSTANCE, whose get() makes a fresh
 * BooksInteractorImpl per call.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum BooksInteractorImpl_Factory implements Factory<BooksInteractorImpl> {
  INSTANCE;

  @Override
  public BooksInteractorImpl get() {
    return new BooksInteractorImpl();
  }

  public static Factory<BooksInteractorImpl> create() {
    return INSTANCE;
  }
}
