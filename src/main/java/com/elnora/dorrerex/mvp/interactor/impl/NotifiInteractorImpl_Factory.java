package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * Enum-based Dagger factory: create returns the sole constant, and get constructs a new
 * NotifiInteractorImpl.
 */
public enum NotifiInteractorImpl_Factory implements Factory<NotifiInteractorImpl> {
  INSTANCE;

  @Override
  public NotifiInteractorImpl get() {
    return new NotifiInteractorImpl();
  }

  public static Factory<NotifiInteractorImpl> create() {
    return INSTANCE;
  }
}
