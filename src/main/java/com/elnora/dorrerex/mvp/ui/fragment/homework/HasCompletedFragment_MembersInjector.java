/*
 * Fills the four presenter fields of a HasCompletedFragment from three providers. The constructor
 * and create only store the providers. injectMembers rejects a null fragment, then sets the
 * homework and detail presenters from their own providers. It calls the single red-point provider
 * twice, once for each red-point field, so whether the two fields share one object depends on that
 * provider's binding. The static inject methods set one field each from a provider passed in by
 * the caller, and they have no null check.
 */
package com.elnora.dorrerex.mvp.ui.fragment.homework;

import com.elnora.dorrerex.mvp.presenter.impl.HomeworkDetailPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.RedPointPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.StudentHomeworkPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HasCompletedFragment_MembersInjector
    implements MembersInjector<HasCompletedFragment> {
  private final Provider<StudentHomeworkPresenterImpl> mStudentHomeworkPresenterImplProvider;

  private final Provider<HomeworkDetailPresenterImpl> mHomeworkDetailPresenterImplProvider;

  /**
   * A single provider serves both red-point fields, which the fragment uses with different request
   * codes.
   */
  private final Provider<RedPointPresenterImpl> redPointPresenterImplProvider;

  public HasCompletedFragment_MembersInjector(
      Provider<StudentHomeworkPresenterImpl> mStudentHomeworkPresenterImplProvider,
      Provider<HomeworkDetailPresenterImpl> mHomeworkDetailPresenterImplProvider,
      Provider<RedPointPresenterImpl> redPointPresenterImplProvider) {
    this.mStudentHomeworkPresenterImplProvider = mStudentHomeworkPresenterImplProvider;
    this.mHomeworkDetailPresenterImplProvider = mHomeworkDetailPresenterImplProvider;
    this.redPointPresenterImplProvider = redPointPresenterImplProvider;
  }

  public static MembersInjector<HasCompletedFragment> create(
      Provider<StudentHomeworkPresenterImpl> mStudentHomeworkPresenterImplProvider,
      Provider<HomeworkDetailPresenterImpl> mHomeworkDetailPresenterImplProvider,
      Provider<RedPointPresenterImpl> redPointPresenterImplProvider) {
    return new HasCompletedFragment_MembersInjector(
        mStudentHomeworkPresenterImplProvider,
        mHomeworkDetailPresenterImplProvider,
        redPointPresenterImplProvider);
  }

  @Override
  public void injectMembers(HasCompletedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mStudentHomeworkPresenterImpl = mStudentHomeworkPresenterImplProvider.get();
    instance.mHomeworkDetailPresenterImpl = mHomeworkDetailPresenterImplProvider.get();
    // get is called once per field, so each red-point field receives whatever that call returns.
    instance.mCampusPracticePointPresenterImpl = redPointPresenterImplProvider.get();
    instance.mCampusPracticeFinishedPointPresenterImpl = redPointPresenterImplProvider.get();
  }

  /**
   * A null instance here fails with NullPointerException at the field write, and the other fields
   * are left as they were.
   */
  public static void injectMStudentHomeworkPresenterImpl(
      HasCompletedFragment instance,
      Provider<StudentHomeworkPresenterImpl> mStudentHomeworkPresenterImplProvider) {
    instance.mStudentHomeworkPresenterImpl = mStudentHomeworkPresenterImplProvider.get();
  }

  public static void injectMHomeworkDetailPresenterImpl(
      HasCompletedFragment instance,
      Provider<HomeworkDetailPresenterImpl> mHomeworkDetailPresenterImplProvider) {
    instance.mHomeworkDetailPresenterImpl = mHomeworkDetailPresenterImplProvider.get();
  }

  /**
   * Both red-point setters take the same provider type, so the caller chooses which provider feeds
   * which field.
   */
  public static void injectMCampusPracticePointPresenterImpl(
      HasCompletedFragment instance,
      Provider<RedPointPresenterImpl> redPointPresenterImplProvider) {
    instance.mCampusPracticePointPresenterImpl = redPointPresenterImplProvider.get();
  }

  public static void injectMCampusPracticeFinishedPointPresenterImpl(
      HasCompletedFragment instance,
      Provider<RedPointPresenterImpl> redPointPresenterImplProvider) {
    instance.mCampusPracticeFinishedPointPresenterImpl = redPointPresenterImplProvider.get();
  }
}
