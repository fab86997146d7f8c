/*
 * Dagger factory as an enum singleton: create() returns INSTANCE, and get() makes a new
 * CardInteractorImpl per call.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum CardInteractorImpl_Factory implements Factory<CardInteractorImpl> {
  INSTANCE;

  @Override
  public CardInteractorImpl get() {
    return new CardInteractorImpl();
  }

  public static Factory<CardInteractorImpl> create() {
    return INSTANCE;
  }
}
