/*
 * Dagger factory as an enum singleton; get() returns a newly constructed CourseListInteractorImpl
 * each time it is called.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum CourseListInteractorImpl_Factory implements Factory<CourseListInteractorImpl> {
  INSTANCE;

  @Override
  public CourseListInteractorImpl get() {
    return new CourseListInteractorImpl();
  }

  public static Factory<CourseListInteractorImpl> create() {
    return INSTANCE;
  }
}
