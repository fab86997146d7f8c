/*
 * Enum-singleton Dagger factory: create() always returns INSTANCE, while get() constructs a new
 * CourseDetailInteractorImpl on every call.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum CourseDetailInteractorImpl_Factory implements Factory<CourseDetailInteractorImpl> {
  INSTANCE;

  @Override
  public CourseDetailInteractorImpl get() {
    return new CourseDetailInteractorImpl();
  }

  public static Factory<CourseDetailInteractorImpl> create() {
    return INSTANCE;
  }
}
