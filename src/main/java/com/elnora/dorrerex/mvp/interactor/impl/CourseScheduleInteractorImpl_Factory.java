/*
 * Dagger factory kept as one enum constant; create() returns it and get() makes a new
 * CourseScheduleInteractorImpl per call.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum CourseScheduleInteractorImpl_Factory implements Factory<CourseScheduleInteractorImpl> {
  INSTANCE;

  @Override
  public CourseScheduleInteractorImpl get() {
    return new CourseScheduleInteractorImpl();
  }

  public static Factory<CourseScheduleInteractorImpl> create() {
    return INSTANCE;
  }
}
