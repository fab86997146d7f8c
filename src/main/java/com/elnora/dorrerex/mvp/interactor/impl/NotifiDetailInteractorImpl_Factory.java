package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * Dagger factory as an enum singleton: create hands out INSTANCE, and get builds a new
 * NotifiDetailInteractorImpl for every request.
 */
public enum NotifiDetailInteractorImpl_Factory implements Factory<NotifiDetailInteractorImpl> {
  INSTANCE;

  @Override
  public NotifiDetailInteractorImpl get() {
    return new NotifiDetailInteractorImpl();
  }

  public static Factory<NotifiDetailInteractorImpl> create() {
    return INSTANCE;
  }
}
