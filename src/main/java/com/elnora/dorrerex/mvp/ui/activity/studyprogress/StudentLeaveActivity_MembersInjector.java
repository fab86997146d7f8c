/*
 * Fills StudentLeaveActivity's presenter field. Each injectMembers call assigns the value of the
 * stored provider's get(), and a null activity is rejected with a NullPointerException.
 */
package com.elnora.dorrerex.mvp.ui.activity.studyprogress;

import com.elnora.dorrerex.mvp.presenter.impl.StudentLeavePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentLeaveActivity_MembersInjector implements MembersInjector<StudentLeaveActivity> {
  private final Provider<StudentLeavePresenterImpl> mStudentLeavePresenterImplProvider;

  /**
   * Keeps the provider so that each injection asks it again instead of reusing an earlier value.
   */
  public StudentLeaveActivity_MembersInjector(Provider<StudentLeavePresenterImpl> mStudentLeavePresenterImplProvider) {  
    this.mStudentLeavePresenterImplProvider = mStudentLeavePresenterImplProvider;
  }

  public static MembersInjector<StudentLeaveActivity> create(Provider<StudentLeavePresenterImpl> mStudentLeavePresenterImplProvider) {  
      return new StudentLeaveActivity_MembersInjector(mStudentLeavePresenterImplProvider);
  }

  @Override
  public void injectMembers(StudentLeaveActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mStudentLeavePresenterImpl = mStudentLeavePresenterImplProvider.get();
  }

  /**
   * Static form that assigns from the given provider without the null check, so a null instance
   * fails on the field write instead of with the explicit message.
   */
  public static void injectMStudentLeavePresenterImpl(StudentLeaveActivity instance, Provider<StudentLeavePresenterImpl> mStudentLeavePresenterImplProvider) {  
    instance.mStudentLeavePresenterImpl = mStudentLeavePresenterImplProvider.get();
  }
}
