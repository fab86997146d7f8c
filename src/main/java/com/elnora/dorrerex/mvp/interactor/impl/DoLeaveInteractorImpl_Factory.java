/*
 * Dagger factory as a single enum constant whose get() returns a new DoLeaveInteractorImpl on
 * every call.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum DoLeaveInteractorImpl_Factory implements Factory<DoLeaveInteractorImpl> {
  INSTANCE;

  @Override
  public DoLeaveInteractorImpl get() {
    return new DoLeaveInteractorImpl();
  }

  public static Factory<DoLeaveInteractorImpl> create() {
    return INSTANCE;
  }
}
