package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * Dagger factory for StudentHomeworkInteractorImpl: create returns the single enum constant, and
 * get creates a new interactor every time.
 */
public enum StudentHomeworkInteractorImpl_Factory implements Factory<StudentHomeworkInteractorImpl> {
  INSTANCE;

  @Override
  public StudentHomeworkInteractorImpl get() {
    return new StudentHomeworkInteractorImpl();
  }

  public static Factory<StudentHomeworkInteractorImpl> create() {
    return INSTANCE;
  }
}
