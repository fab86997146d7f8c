/*
 * Dagger factory as a one-constant enum; get() makes a new HomeworkDetailInteractorImpl on each
 * call, since it has no dependencies.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum HomeworkDetailInteractorImpl_Factory implements Factory<HomeworkDetailInteractorImpl> {
  INSTANCE;

  @Override
  public HomeworkDetailInteractorImpl get() {
    return new HomeworkDetailInteractorImpl();
  }

  public static Factory<HomeworkDetailInteractorImpl> create() {
    return INSTANCE;
  }
}
