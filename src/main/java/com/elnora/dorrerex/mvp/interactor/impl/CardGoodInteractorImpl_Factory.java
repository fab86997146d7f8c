/*
 * Dagger factory as a single enum constant; get() returns a new CardGoodInteractorImpl every time,
 * and create() returns INSTANCE.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum CardGoodInteractorImpl_Factory implements Factory<CardGoodInteractorImpl> {
  INSTANCE;

  @Override
  public CardGoodInteractorImpl get() {
    return new CardGoodInteractorImpl();
  }

  public static Factory<CardGoodInteractorImpl> create() {
    return INSTANCE;
  }
}
