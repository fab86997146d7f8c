/*
 * Supplies Dagger with new CourseDetailPresenterImpl instances. get() pulls an interactor from the
 * provider, passes it to the constructor, then runs the members injector on the fresh object
 * before returning it. The static create method and the constructor only store the two
 * collaborators, so one factory can hand out any number of presenters.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.CourseDetailInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CourseDetailPresenterImpl_Factory implements Factory<CourseDetailPresenterImpl> {
  private final MembersInjector<CourseDetailPresenterImpl> courseDetailPresenterImplMembersInjector;
  private final Provider<CourseDetailInteractorImpl> courseDetailInteractorProvider;

  public CourseDetailPresenterImpl_Factory(
      MembersInjector<CourseDetailPresenterImpl> courseDetailPresenterImplMembersInjector,
      Provider<CourseDetailInteractorImpl> courseDetailInteractorProvider) {
    this.courseDetailPresenterImplMembersInjector = courseDetailPresenterImplMembersInjector;
    this.courseDetailInteractorProvider = courseDetailInteractorProvider;
  }

  @Override
  public CourseDetailPresenterImpl get() {
    // Constructor injection happens first and member injection second, so members injected later
    // can rely on the interactor already being set; each call builds a separate presenter.
    return MembersInjectors.injectMembers(
        courseDetailPresenterImplMembersInjector,
        new CourseDetailPresenterImpl(courseDetailInteractorProvider.get()));
  }

  public static Factory<CourseDetailPresenterImpl> create(
      MembersInjector<CourseDetailPresenterImpl> courseDetailPresenterImplMembersInjector,
      Provider<CourseDetailInteractorImpl> courseDetailInteractorProvider) {
    return new CourseDetailPresenterImpl_Factory(
        courseDetailPresenterImplMembersInjector, courseDetailInteractorProvider);
  }
}
