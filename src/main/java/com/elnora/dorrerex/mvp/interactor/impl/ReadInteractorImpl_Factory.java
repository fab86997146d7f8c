package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * Dagger factory held in one enum constant: create returns it, and get makes a new
 * ReadInteractorImpl per call.
 */
public enum ReadInteractorImpl_Factory implements Factory<ReadInteractorImpl> {
  INSTANCE;

  @Override
  public ReadInteractorImpl get() {
    return new ReadInteractorImpl();
  }

  public static Factory<ReadInteractorImpl> create() {
    return INSTANCE;
  }
}
