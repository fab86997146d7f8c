/*
 * Dagger factory stored as one enum constant; create() returns that constant and get() builds a
 * new FeedBackInteractorImpl.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum FeedBackInteractorImpl_Factory implements Factory<FeedBackInteractorImpl> {
  INSTANCE;

  @Override
  public FeedBackInteractorImpl get() {
    return new FeedBackInteractorImpl();
  }

  public static Factory<FeedBackInteractorImpl> create() {
    return INSTANCE;
  }
}
