/*
 * Supplies UpdateStudentInteractorImpl to Dagger through a single stateless enum constant, and
 * each get call builds a new interactor.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum UpdateStudentInteractorImpl_Factory implements Factory<UpdateStudentInteractorImpl> {
  INSTANCE;

  @Override
  public UpdateStudentInteractorImpl get() {
    return new UpdateStudentInteractorImpl();
  }

  public static Factory<UpdateStudentInteractorImpl> create() {
    return INSTANCE;
  }
}
