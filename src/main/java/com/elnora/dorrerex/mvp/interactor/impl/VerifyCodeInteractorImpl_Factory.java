/*
 * Gives Dagger UserInfo-free access to VerifyCodeInteractorImpl through one stateless enum
 * constant, and each get call builds a new interactor.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum VerifyCodeInteractorImpl_Factory implements Factory<VerifyCodeInteractorImpl> {
  INSTANCE;

  @Override
  public VerifyCodeInteractorImpl get() {
    return new VerifyCodeInteractorImpl();
  }

  public static Factory<VerifyCodeInteractorImpl> create() {
    return INSTANCE;
  }
}
