/*
 * Enum singleton Dagger factory: create() returns INSTANCE, and each get() builds a new
 * AddHmInteractorImpl, so instances are not shared.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum AddHmInteractorImpl_Factory implements Factory<AddHmInteractorImpl> {
  INSTANCE;

  @Override
  public AddHmInteractorImpl get() {
    return new AddHmInteractorImpl();
  }

  public static Factory<AddHmInteractorImpl> create() {
    return INSTANCE;
  }
}
