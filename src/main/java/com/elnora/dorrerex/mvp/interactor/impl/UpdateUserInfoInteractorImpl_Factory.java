/*
 * Supplies UpdateUserInfoInteractorImpl to Dagger through a single enum constant, and each get
 * call returns a new instance.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum UpdateUserInfoInteractorImpl_Factory implements Factory<UpdateUserInfoInteractorImpl> {
  INSTANCE;

  @Override
  public UpdateUserInfoInteractorImpl get() {
    return new UpdateUserInfoInteractorImpl();
  }

  public static Factory<UpdateUserInfoInteractorImpl> create() {
    return INSTANCE;
  }
}
