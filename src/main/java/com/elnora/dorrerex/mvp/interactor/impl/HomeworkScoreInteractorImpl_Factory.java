/*
 * Enum-singleton Dagger factory; get() returns a new HomeworkScoreInteractorImpl on each call, and
 * create() returns INSTANCE.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum HomeworkScoreInteractorImpl_Factory implements Factory<HomeworkScoreInteractorImpl> {
  INSTANCE;

  @Override
  public HomeworkScoreInteractorImpl get() {
    return new HomeworkScoreInteractorImpl();
  }

  public static Factory<HomeworkScoreInteractorImpl> create() {
    return INSTANCE;
  }
}
