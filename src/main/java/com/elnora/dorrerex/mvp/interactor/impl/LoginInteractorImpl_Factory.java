package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * Enum singleton Dagger factory: create always returns INSTANCE, while get builds a fresh
 * LoginInteractorImpl on every call.
 */
public enum LoginInteractorImpl_Factory implements Factory<LoginInteractorImpl> {
  INSTANCE;

  @Override
  public LoginInteractorImpl get() {
    return new LoginInteractorImpl();
  }

  public static Factory<LoginInteractorImpl> create() {
    return INSTANCE;
  }
}
