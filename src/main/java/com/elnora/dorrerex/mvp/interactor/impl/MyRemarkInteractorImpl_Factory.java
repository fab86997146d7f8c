package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * Dagger factory whose single enum constant is returned by create, and whose get creates a new
 * MyRemarkInteractorImpl each time.
 */
public enum MyRemarkInteractorImpl_Factory implements Factory<MyRemarkInteractorImpl> {
  INSTANCE;

  @Override
  public MyRemarkInteractorImpl get() {
    return new MyRemarkInteractorImpl();
  }

  public static Factory<MyRemarkInteractorImpl> create() {
    return INSTANCE;
  }
}
