/*
 * Produces StudentHomeworkPresenterImpl objects for Dagger. It keeps a members injector and an
 * interactor provider, and on each get() it builds a new presenter around a freshly provided
 * StudentHomeworkInteractorImpl and then injects its members. The static create method only
 * constructs the factory from the same two arguments.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.StudentHomeworkInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StudentHomeworkPresenterImpl_Factory
    implements Factory<StudentHomeworkPresenterImpl> {
  private final MembersInjector<StudentHomeworkPresenterImpl>
      studentHomeworkPresenterImplMembersInjector;

  /**
   * The provider is asked for an interactor inside get(), so the provider's own scoping decides
   * whether presenters share one interactor.
   */
  private final Provider<StudentHomeworkInteractorImpl> studentHomeworkInteractorProvider;

  public StudentHomeworkPresenterImpl_Factory(
      MembersInjector<StudentHomeworkPresenterImpl> studentHomeworkPresenterImplMembersInjector,
      Provider<StudentHomeworkInteractorImpl> studentHomeworkInteractorProvider) {
    this.studentHomeworkPresenterImplMembersInjector = studentHomeworkPresenterImplMembersInjector;
    this.studentHomeworkInteractorProvider = studentHomeworkInteractorProvider;
  }

  @Override
  public StudentHomeworkPresenterImpl get() {
    // The constructor runs before the members injector, which returns the same instance it was
    // given.
    return MembersInjectors.injectMembers(
        studentHomeworkPresenterImplMembersInjector,
        new StudentHomeworkPresenterImpl(studentHomeworkInteractorProvider.get()));
  }

  public static Factory<StudentHomeworkPresenterImpl> create(
      MembersInjector<StudentHomeworkPresenterImpl> studentHomeworkPresenterImplMembersInjector,
      Provider<StudentHomeworkInteractorImpl> studentHomeworkInteractorProvider) {
    return new StudentHomeworkPresenterImpl_Factory(
        studentHomeworkPresenterImplMembersInjector, studentHomeworkInteractorProvider);
  }
}
