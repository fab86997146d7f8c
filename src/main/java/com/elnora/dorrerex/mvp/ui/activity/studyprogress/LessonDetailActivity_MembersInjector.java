/*
 * Fills LessonDetailActivity's presenter field. Each injectMembers call assigns the value of the
 * stored provider's get(), and a null activity is rejected with a NullPointerException.
 */
package com.elnora.dorrerex.mvp.ui.activity.studyprogress;

import com.elnora.dorrerex.mvp.presenter.impl.CourseDetailPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonDetailActivity_MembersInjector implements MembersInjector<LessonDetailActivity> {
  private final Provider<CourseDetailPresenterImpl> mCourseDetailPresenterImplProvider;

  /**
   * Keeps the provider so that each injection asks it again instead of reusing an earlier value.
   */
  public LessonDetailActivity_MembersInjector(Provider<CourseDetailPresenterImpl> mCourseDetailPresenterImplProvider) {  
    this.mCourseDetailPresenterImplProvider = mCourseDetailPresenterImplProvider;
  }

  public static MembersInjector<LessonDetailActivity> create(Provider<CourseDetailPresenterImpl> mCourseDetailPresenterImplProvider) {  
      return new LessonDetailActivity_MembersInjector(mCourseDetailPresenterImplProvider);
  }

  @Override
  public void injectMembers(LessonDetailActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCourseDetailPresenterImpl = mCourseDetailPresenterImplProvider.get();
  }

  /**
   * Static form that assigns from the given provider without the null check, so a null instance
   * fails on the field write instead of with the explicit message.
   */
  public static void injectMCourseDetailPresenterImpl(LessonDetailActivity instance, Provider<CourseDetailPresenterImpl> mCourseDetailPresenterImplProvider) {  
    instance.mCourseDetailPresenterImpl = mCourseDetailPresenterImplProvider.get();
  }
}
