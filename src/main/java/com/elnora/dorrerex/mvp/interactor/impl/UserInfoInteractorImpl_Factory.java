/*
 * Lets Dagger obtain UserInfoInteractorImpl through a stateless enum constant, and each get call
 * builds a new one.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum UserInfoInteractorImpl_Factory implements Factory<UserInfoInteractorImpl> {
  INSTANCE;

  @Override
  public UserInfoInteractorImpl get() {
    return new UserInfoInteractorImpl();
  }

  public static Factory<UserInfoInteractorImpl> create() {
    return INSTANCE;
  }
}
