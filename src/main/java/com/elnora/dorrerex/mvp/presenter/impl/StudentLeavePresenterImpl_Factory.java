/*
 * Lets Dagger build StudentLeavePresenterImpl objects. Both collaborators are stored when the
 * factory is created, and each get() draws a StudentLeaveInteractorImpl, passes it to the
 * presenter constructor, and runs member injection on the new presenter before returning it.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.StudentLeaveInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StudentLeavePresenterImpl_Factory
    implements Factory<StudentLeavePresenterImpl> {
  private final MembersInjector<StudentLeavePresenterImpl> studentLeavePresenterImplMembersInjector;

  /**
   * Queried on each get() rather than once, so each presenter receives whatever the provider
   * yields at that moment.
   */
  private final Provider<StudentLeaveInteractorImpl> studentLeaveInteractorProvider;

  public StudentLeavePresenterImpl_Factory(
      MembersInjector<StudentLeavePresenterImpl> studentLeavePresenterImplMembersInjector,
      Provider<StudentLeaveInteractorImpl> studentLeaveInteractorProvider) {
    this.studentLeavePresenterImplMembersInjector = studentLeavePresenterImplMembersInjector;
    this.studentLeaveInteractorProvider = studentLeaveInteractorProvider;
  }

  @Override
  public StudentLeavePresenterImpl get() {
    // Construction precedes member injection, so injected members are available only after the
    // constructor returns.
    return MembersInjectors.injectMembers(
        studentLeavePresenterImplMembersInjector,
        new StudentLeavePresenterImpl(studentLeaveInteractorProvider.get()));
  }

  /**
   * Only builds the factory and does not call either argument.
   */
  public static Factory<StudentLeavePresenterImpl> create(
      MembersInjector<StudentLeavePresenterImpl> studentLeavePresenterImplMembersInjector,
      Provider<StudentLeaveInteractorImpl> studentLeaveInteractorProvider) {
    return new StudentLeavePresenterImpl_Factory(
        studentLeavePresenterImplMembersInjector, studentLeaveInteractorProvider);
  }
}
