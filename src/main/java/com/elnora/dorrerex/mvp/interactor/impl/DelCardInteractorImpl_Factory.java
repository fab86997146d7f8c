/*
 * Dagger's enum-singleton factory; get() builds a new DelCardInteractorImpl, which has no
 * dependencies, on each call.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum DelCardInteractorImpl_Factory implements Factory<DelCardInteractorImpl> {
  INSTANCE;

  @Override
  public DelCardInteractorImpl get() {
    return new DelCardInteractorImpl();
  }

  public static Factory<DelCardInteractorImpl> create() {
    return INSTANCE;
  }
}
