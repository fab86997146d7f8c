/*
 * Dagger factory backed by a single enum constant; create() returns INSTANCE, and get() makes a
 * new ComingSoonInteractorImpl per call.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum ComingSoonInteractorImpl_Factory implements Factory<ComingSoonInteractorImpl> {
  INSTANCE;

  @Override
  public ComingSoonInteractorImpl get() {
    return new ComingSoonInteractorImpl();
  }

  public static Factory<ComingSoonInteractorImpl> create() {
    return INSTANCE;
  }
}
