/*
 * Produces CourseListImpl presenters for Dagger, each built around an interactor taken from the
 * provider and then passed through the members injector. create is a static shortcut to the
 * constructor, and both keep the injector and provider for later get calls.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.CourseListInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CourseListImpl_Factory implements Factory<CourseListImpl> {
  private final MembersInjector<CourseListImpl> courseListImplMembersInjector;
  private final Provider<CourseListInteractorImpl> courseListInteractorProvider;

  public CourseListImpl_Factory(
      MembersInjector<CourseListImpl> courseListImplMembersInjector,
      Provider<CourseListInteractorImpl> courseListInteractorProvider) {
    this.courseListImplMembersInjector = courseListImplMembersInjector;
    this.courseListInteractorProvider = courseListInteractorProvider;
  }

  @Override
  public CourseListImpl get() {
    // The provider is asked once per get, and injectMembers returns the same presenter it
    // injected, after the constructor has already stored the interactor.
    return MembersInjectors.injectMembers(
        courseListImplMembersInjector,
        new CourseListImpl(courseListInteractorProvider.get()));
  }

  public static Factory<CourseListImpl> create(
      MembersInjector<CourseListImpl> courseListImplMembersInjector,
      Provider<CourseListInteractorImpl> courseListInteractorProvider) {
    return new CourseListImpl_Factory(courseListImplMembersInjector, courseListInteractorProvider);
  }
}
