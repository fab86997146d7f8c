package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * Dagger factory for MyCollectionsInteractorImpl: the one enum constant serves as the factory, and
 * every get call returns a new instance.
 */
public enum MyCollectionsInteractorImpl_Factory implements Factory<MyCollectionsInteractorImpl> {
  INSTANCE;

  @Override
  public MyCollectionsInteractorImpl get() {
    return new MyCollectionsInteractorImpl();
  }

  public static Factory<MyCollectionsInteractorImpl> create() {
    return INSTANCE;
  }
}
