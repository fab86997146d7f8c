/*
 * Fills the fragment's three presenter fields from the providers it holds, calling get on each
 * provider at injection time. The create factory and the constructor build the same injector. The
 * static helpers each set a single field from a provider passed in by the caller.
 */
package com.elnora.dorrerex.mvp.ui.fragment.homework;

import com.elnora.dorrerex.mvp.presenter.impl.CollectPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.RedPointPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.StudentHomeworkPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotCompletedFragment_MembersInjector
    implements MembersInjector<NotCompletedFragment> {
  private final Provider<StudentHomeworkPresenterImpl> mStudentHomeworkPresenterImplProvider;

  private final Provider<CollectPresenterImpl> mCollectPresenterImplProvider;

  private final Provider<RedPointPresenterImpl> mCampusPracticePointPresenterImplProvider;

  public NotCompletedFragment_MembersInjector(
      Provider<StudentHomeworkPresenterImpl> mStudentHomeworkPresenterImplProvider,
      Provider<CollectPresenterImpl> mCollectPresenterImplProvider,
      Provider<RedPointPresenterImpl> mCampusPracticePointPresenterImplProvider) {
    this.mStudentHomeworkPresenterImplProvider = mStudentHomeworkPresenterImplProvider;
    this.mCollectPresenterImplProvider = mCollectPresenterImplProvider;
    this.mCampusPracticePointPresenterImplProvider = mCampusPracticePointPresenterImplProvider;
  }

  public static MembersInjector<NotCompletedFragment> create(
      Provider<StudentHomeworkPresenterImpl> mStudentHomeworkPresenterImplProvider,
      Provider<CollectPresenterImpl> mCollectPresenterImplProvider,
      Provider<RedPointPresenterImpl> mCampusPracticePointPresenterImplProvider) {
    return new NotCompletedFragment_MembersInjector(
        mStudentHomeworkPresenterImplProvider,
        mCollectPresenterImplProvider,
        mCampusPracticePointPresenterImplProvider);
  }

  @Override
  public void injectMembers(NotCompletedFragment instance) {
    // A null fragment fails here, before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injectMembers call asks every provider again, so whether fragments share presenter
    // instances depends on the providers given to the constructor.
    instance.mStudentHomeworkPresenterImpl = mStudentHomeworkPresenterImplProvider.get();
    instance.mCollectPresenterImpl = mCollectPresenterImplProvider.get();
    instance.mCampusPracticePointPresenterImpl = mCampusPracticePointPresenterImplProvider.get();
  }

  /**
   * Sets only the homework presenter and leaves the other two fields untouched, with no null check
   * on instance.
   */
  public static void injectMStudentHomeworkPresenterImpl(
      NotCompletedFragment instance,
      Provider<StudentHomeworkPresenterImpl> mStudentHomeworkPresenterImplProvider) {
    instance.mStudentHomeworkPresenterImpl = mStudentHomeworkPresenterImplProvider.get();
  }

  public static void injectMCollectPresenterImpl(
      NotCompletedFragment instance,
      Provider<CollectPresenterImpl> mCollectPresenterImplProvider) {
    instance.mCollectPresenterImpl = mCollectPresenterImplProvider.get();
  }

  public static void injectMCampusPracticePointPresenterImpl(
      NotCompletedFragment instance,
      Provider<RedPointPresenterImpl> mCampusPracticePointPresenterImplProvider) {
    instance.mCampusPracticePointPresenterImpl = mCampusPracticePointPresenterImplProvider.get();
  }
}
