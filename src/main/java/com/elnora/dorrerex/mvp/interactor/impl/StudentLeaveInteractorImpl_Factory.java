package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * Enum-based Dagger factory: create returns INSTANCE, and every get constructs a new
 * StudentLeaveInteractorImpl.
 */
public enum StudentLeaveInteractorImpl_Factory implements Factory<StudentLeaveInteractorImpl> {
  INSTANCE;

  @Override
  public StudentLeaveInteractorImpl get() {
    return new StudentLeaveInteractorImpl();
  }

  public static Factory<StudentLeaveInteractorImpl> create() {
    return INSTANCE;
  }
}
