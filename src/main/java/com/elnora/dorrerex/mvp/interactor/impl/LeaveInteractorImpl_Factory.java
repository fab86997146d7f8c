/*
 * Dagger factory kept as a single enum constant: create returns that constant, and each get call
 * builds a new LeaveInteractorImpl.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum LeaveInteractorImpl_Factory implements Factory<LeaveInteractorImpl> {
  INSTANCE;

  @Override
  public LeaveInteractorImpl get() {
    return new LeaveInteractorImpl();
  }

  public static Factory<LeaveInteractorImpl> create() {
    return INSTANCE;
  }
}
