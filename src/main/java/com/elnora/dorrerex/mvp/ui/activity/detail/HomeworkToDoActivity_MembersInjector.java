/*
 * Fills the three presenter fields of a HomeworkToDoActivity from the three Providers it was built
 * with. A caller gets an instance through create and calls injectMembers once the activity exists;
 * each field receives its Provider's get result at that moment. The static inject methods set one
 * field each from a Provider passed in, and do not check the activity for null.
 */
package com.elnora.dorrerex.mvp.ui.activity.detail;

import com.elnora.dorrerex.mvp.presenter.impl.HomeworkDetailPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.RedPointPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.SubmitHomeworkPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeworkToDoActivity_MembersInjector implements MembersInjector<HomeworkToDoActivity> {
  private final Provider<SubmitHomeworkPresenterImpl> mSubmitHomeworkPresenterImplProvider;

  private final Provider<HomeworkDetailPresenterImpl> mHomeworkDetailPresenterImplProvider;

  /**
   * The field named mCampusPracticePointPresenterImpl is supplied with a RedPointPresenterImpl, so
   * the field name and the presenter type differ; match them by type when changing either.
   */
  private final Provider<RedPointPresenterImpl> mCampusPracticePointPresenterImplProvider;

  public HomeworkToDoActivity_MembersInjector(
      Provider<SubmitHomeworkPresenterImpl> mSubmitHomeworkPresenterImplProvider,
      Provider<HomeworkDetailPresenterImpl> mHomeworkDetailPresenterImplProvider,
      Provider<RedPointPresenterImpl> mCampusPracticePointPresenterImplProvider) {
    this.mSubmitHomeworkPresenterImplProvider = mSubmitHomeworkPresenterImplProvider;
    this.mHomeworkDetailPresenterImplProvider = mHomeworkDetailPresenterImplProvider;
    this.mCampusPracticePointPresenterImplProvider = mCampusPracticePointPresenterImplProvider;
  }

  public static MembersInjector<HomeworkToDoActivity> create(
      Provider<SubmitHomeworkPresenterImpl> mSubmitHomeworkPresenterImplProvider,
      Provider<HomeworkDetailPresenterImpl> mHomeworkDetailPresenterImplProvider, 
      Provider<RedPointPresenterImpl> mCampusPracticePointPresenterImplProvider) {
    return new HomeworkToDoActivity_MembersInjector(mSubmitHomeworkPresenterImplProvider, mHomeworkDetailPresenterImplProvider, mCampusPracticePointPresenterImplProvider);
  }

  @Override
  public void injectMembers(HomeworkToDoActivity instance) {
    // Rejecting null here reports the real cause, instead of failing on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order, with one get call per injection. Whether two
    // activities share a presenter instance depends on the Provider, not on this class.
    instance.mSubmitHomeworkPresenterImpl = mSubmitHomeworkPresenterImplProvider.get();
    instance.mHomeworkDetailPresenterImpl = mHomeworkDetailPresenterImplProvider.get();
    instance.mCampusPracticePointPresenterImpl = mCampusPracticePointPresenterImplProvider.get();
  }

  public static void injectMSubmitHomeworkPresenterImpl(
      HomeworkToDoActivity instance,
      Provider<SubmitHomeworkPresenterImpl> mSubmitHomeworkPresenterImplProvider) {
    instance.mSubmitHomeworkPresenterImpl = mSubmitHomeworkPresenterImplProvider.get();
  }

  public static void injectMHomeworkDetailPresenterImpl(
      HomeworkToDoActivity instance,
      Provider<HomeworkDetailPresenterImpl> mHomeworkDetailPresenterImplProvider) {
    instance.mHomeworkDetailPresenterImpl = mHomeworkDetailPresenterImplProvider.get();
  }

  public static void injectMCampusPracticePointPresenterImpl(
      HomeworkToDoActivity instance,
      Provider<RedPointPresenterImpl> mCampusPracticePointPresenterImplProvider) {
    instance.mCampusPracticePointPresenterImpl = mCampusPracticePointPresenterImplProvider.get();
  }
}
