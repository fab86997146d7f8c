/*
 * Enum-singleton Dagger factory; create() hands out INSTANCE and get() returns a new
 * HeaderMasterInteractorImpl each time.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum HeaderMasterInteractorImpl_Factory implements Factory<HeaderMasterInteractorImpl> {
  INSTANCE;

  @Override
  public HeaderMasterInteractorImpl get() {
    return new HeaderMasterInteractorImpl();
  }

  public static Factory<HeaderMasterInteractorImpl> create() {
    return INSTANCE;
  }
}
