/*
 * Dagger factory held as a single enum constant; each get() builds a fresh
 * CommitCardInteractorImpl rather than reusing one.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum CommitCardInteractorImpl_Factory implements Factory<CommitCardInteractorImpl> {
  INSTANCE;

  @Override
  public CommitCardInteractorImpl get() {
    return new CommitCardInteractorImpl();
  }

  public static Factory<CommitCardInteractorImpl> create() {
    return INSTANCE;
  }
}
