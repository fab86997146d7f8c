/*
 * Enum-singleton Dagger factory: create() hands back INSTANCE, whose get() builds a new
 * CollectInteractorImpl.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum CollectInteractorImpl_Factory implements Factory<CollectInteractorImpl> {
  INSTANCE;

  @Override
  public CollectInteractorImpl get() {
    return new CollectInteractorImpl();
  }

  public static Factory<CollectInteractorImpl> create() {
    return INSTANCE;
  }
}
