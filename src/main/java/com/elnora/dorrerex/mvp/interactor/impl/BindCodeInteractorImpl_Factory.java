/*
 * Dagger factory held as a single enum constant; get() constructs a new BindCodeInteractorImpl
 * each time, and create() returns that constant.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum BindCodeInteractorImpl_Factory implements Factory<BindCodeInteractorImpl> {
  INSTANCE;

  @Override
  public BindCodeInteractorImpl get() {
    return new BindCodeInteractorImpl();
  }

  public static Factory<BindCodeInteractorImpl> create() {
    return INSTANCE;
  }
}
