/*
 * Fills the four presenter fields of a StudyProgressFragment from four providers. The constructor
 * and the static create method only store the providers, one per field. injectMembers rejects a
 * null fragment, then calls each provider's get once and writes the result straight into the
 * matching field. The fields must be reachable from this package, since they are assigned
 * directly. The static inject methods each set one field from a provider passed in by the caller.
 */
package com.elnora.dorrerex.mvp.ui.fragment;

import com.elnora.dorrerex.mvp.presenter.impl.CourseListImpl;
import com.elnora.dorrerex.mvp.presenter.impl.CourseScheduleImpl;
import com.elnora.dorrerex.mvp.presenter.impl.DoLeavePresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.LeavePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyProgressFragment_MembersInjector
    implements MembersInjector<StudyProgressFragment> {
  /**
   * Each provider is held for the life of this injector and asked for a value on every injection,
   * so one injector can serve many fragments.
   */
  private final Provider<CourseScheduleImpl> mCourseScheduleImplProvider;

  private final Provider<CourseListImpl> mCourseListImplProvider;

  private final Provider<LeavePresenterImpl> mLeavePresenterImplProvider;

  private final Provider<DoLeavePresenterImpl> mDoLeavePresenterImplProvider;

  public StudyProgressFragment_MembersInjector(
      Provider<CourseScheduleImpl> mCourseScheduleImplProvider,
      Provider<CourseListImpl> mCourseListImplProvider,
      Provider<LeavePresenterImpl> mLeavePresenterImplProvider,
      Provider<DoLeavePresenterImpl> mDoLeavePresenterImplProvider) {
    this.mCourseScheduleImplProvider = mCourseScheduleImplProvider;
    this.mCourseListImplProvider = mCourseListImplProvider;
    this.mLeavePresenterImplProvider = mLeavePresenterImplProvider;
    this.mDoLeavePresenterImplProvider = mDoLeavePresenterImplProvider;
  }

  /**
   * Gives the same result as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<StudyProgressFragment> create(
      Provider<CourseScheduleImpl> mCourseScheduleImplProvider,
      Provider<CourseListImpl> mCourseListImplProvider,
      Provider<LeavePresenterImpl> mLeavePresenterImplProvider,
      Provider<DoLeavePresenterImpl> mDoLeavePresenterImplProvider) {
    return new StudyProgressFragment_MembersInjector(
        mCourseScheduleImplProvider,
        mCourseListImplProvider,
        mLeavePresenterImplProvider,
        mDoLeavePresenterImplProvider);
  }

  @Override
  public void injectMembers(StudyProgressFragment instance) {
    // Fails fast with a clear message instead of failing at the first field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get call yields whatever object the provider's binding hands out, and this class keeps
    // no reference to it afterwards.
    instance.mCourseScheduleImpl = mCourseScheduleImplProvider.get();
    instance.mCourseListImpl = mCourseListImplProvider.get();
    instance.mLeavePresenterImpl = mLeavePresenterImplProvider.get();
    instance.mDoLeavePresenterImpl = mDoLeavePresenterImplProvider.get();
  }

  /**
   * Unlike injectMembers, the static setters have no null check, so a null instance fails with
   * NullPointerException at the field write; each sets only its own field and leaves the other
   * three as they were.
   */
  public static void injectMCourseScheduleImpl(
      StudyProgressFragment instance, Provider<CourseScheduleImpl> mCourseScheduleImplProvider) {
    instance.mCourseScheduleImpl = mCourseScheduleImplProvider.get();
  }

  public static void injectMCourseListImpl(
      StudyProgressFragment instance, Provider<CourseListImpl> mCourseListImplProvider) {
    instance.mCourseListImpl = mCourseListImplProvider.get();
  }

  public static void injectMLeavePresenterImpl(
      StudyProgressFragment instance, Provider<LeavePresenterImpl> mLeavePresenterImplProvider) {
    instance.mLeavePresenterImpl = mLeavePresenterImplProvider.get();
  }

  public static void injectMDoLeavePresenterImpl(
      StudyProgressFragment instance,
      Provider<DoLeavePresenterImpl> mDoLeavePresenterImplProvider) {
    instance.mDoLeavePresenterImpl = mDoLeavePresenterImplProvider.get();
  }
}
