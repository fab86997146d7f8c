package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * Dagger factory kept as one enum constant: create returns it, and get builds a new
 * SubmitHomeworkInteractorImpl per call.
 */
public enum SubmitHomeworkInteractorImpl_Factory implements Factory<SubmitHomeworkInteractorImpl> {
  INSTANCE;

  @Override
  public SubmitHomeworkInteractorImpl get() {
    return new SubmitHomeworkInteractorImpl();
  }

  public static Factory<SubmitHomeworkInteractorImpl> create() {
    return INSTANCE;
  }
}
