/*
 * Builds CourseScheduleImpl instances on demand: each get call takes an interactor from the
 * provider, constructs the presenter with it, and runs the stored members injector over the
 * result. The static create method wraps the same two dependencies in a new factory without doing
 * any work up front.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.CourseScheduleInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CourseScheduleImpl_Factory implements Factory<CourseScheduleImpl> {
  private final MembersInjector<CourseScheduleImpl> courseScheduleImplMembersInjector;
  private final Provider<CourseScheduleInteractorImpl> courseScheduleInteractorProvider;

  public CourseScheduleImpl_Factory(
      MembersInjector<CourseScheduleImpl> courseScheduleImplMembersInjector,
      Provider<CourseScheduleInteractorImpl> courseScheduleInteractorProvider) {
    this.courseScheduleImplMembersInjector = courseScheduleImplMembersInjector;
    this.courseScheduleInteractorProvider = courseScheduleInteractorProvider;
  }

  @Override
  public CourseScheduleImpl get() {
    // Because the constructor runs before injectMembers, anything injected into fields or methods
    // sees a presenter whose interactor and request type are already set.
    return MembersInjectors.injectMembers(
        courseScheduleImplMembersInjector,
        new CourseScheduleImpl(courseScheduleInteractorProvider.get()));
  }

  public static Factory<CourseScheduleImpl> create(
      MembersInjector<CourseScheduleImpl> courseScheduleImplMembersInjector,
      Provider<CourseScheduleInteractorImpl> courseScheduleInteractorProvider) {
    return new CourseScheduleImpl_Factory(courseScheduleImplMembersInjector, courseScheduleInteractorProvider);
  }
}
