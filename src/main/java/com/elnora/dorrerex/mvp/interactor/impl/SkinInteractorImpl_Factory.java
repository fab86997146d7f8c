package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * Enum singleton Dagger factory whose get returns a new SkinInteractorImpl on each call.
 */
public enum SkinInteractorImpl_Factory implements Factory<SkinInteractorImpl> {
  INSTANCE;

  @Override
  public SkinInteractorImpl get() {
    return new SkinInteractorImpl();
  }

  public static Factory<SkinInteractorImpl> create() {
    return INSTANCE;
  }
}
