package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * Dagger factory as an enum singleton: create always returns INSTANCE, and get builds a new
 * RedPointInteractorImpl each time.
 */
public enum RedPointInteractorImpl_Factory implements Factory<RedPointInteractorImpl> {
  INSTANCE;

  @Override
  public RedPointInteractorImpl get() {
    return new RedPointInteractorImpl();
  }

  public static Factory<RedPointInteractorImpl> create() {
    return INSTANCE;
  }
}
