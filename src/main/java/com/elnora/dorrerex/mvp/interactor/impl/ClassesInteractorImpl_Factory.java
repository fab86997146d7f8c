/*
 * Dagger factory using one enum constant; create() returns it, and get() constructs a new
 * ClassesInteractorImpl each time.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum ClassesInteractorImpl_Factory implements Factory<ClassesInteractorImpl> {
  INSTANCE;

  @Override
  public ClassesInteractorImpl get() {
    return new ClassesInteractorImpl();
  }

  public static Factory<ClassesInteractorImpl> create() {
    return INSTANCE;
  }
}
