/*
 * Enum-based Dagger factory whose INSTANCE, returned by create(), constructs a new
 * CampusShareInteractorImpl on each get() call.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum CampusShareInteractorImpl_Factory implements Factory<CampusShareInteractorImpl> {
  INSTANCE;

  @Override
  public CampusShareInteractorImpl get() {
    return new CampusShareInteractorImpl();
  }

  public static Factory<CampusShareInteractorImpl> create() {
    return INSTANCE;
  }
}
