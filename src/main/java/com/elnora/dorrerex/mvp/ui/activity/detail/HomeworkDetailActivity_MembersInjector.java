/*
 * Fills the four presenter fields of a HomeworkDetailActivity from Dagger providers. Each injector
 * instance keeps one provider per field, set once through the constructor or create, and
 * injectMembers pulls a value from each provider in a fixed order. The static inject methods set
 * one field from a provider passed in and need no injector instance. Whether get returns a new or
 * shared presenter depends on each provider's binding, not on this class.
 */
package com.elnora.dorrerex.mvp.ui.activity.detail;

import com.elnora.dorrerex.mvp.presenter.impl.HomeworkDetailPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.RedPointPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.ShareCampusPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.SubmitHomeworkPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeworkDetailActivity_MembersInjector implements MembersInjector<HomeworkDetailActivity> {
  private final Provider<SubmitHomeworkPresenterImpl> mSubmitHomeworkPresenterImplProvider;

  private final Provider<HomeworkDetailPresenterImpl> mHomeworkDetailPresenterImplProvider;

  private final Provider<ShareCampusPresenterImpl> mShareCampusPresenterImplProvider;

  /**
   * This provider yields RedPointPresenterImpl yet fills the field named
   * mCampusPracticePointPresenterImpl, so the type, not the name, decides which presenter lands
   * there.
   */
  private final Provider<RedPointPresenterImpl> mCampusPracticePointPresenterImplProvider;

  public HomeworkDetailActivity_MembersInjector(
      Provider<SubmitHomeworkPresenterImpl> mSubmitHomeworkPresenterImplProvider,
      Provider<HomeworkDetailPresenterImpl> mHomeworkDetailPresenterImplProvider,
      Provider<ShareCampusPresenterImpl> mShareCampusPresenterImplProvider,
      Provider<RedPointPresenterImpl> mCampusPracticePointPresenterImplProvider) {
    this.mSubmitHomeworkPresenterImplProvider = mSubmitHomeworkPresenterImplProvider;
    this.mHomeworkDetailPresenterImplProvider = mHomeworkDetailPresenterImplProvider;
    this.mShareCampusPresenterImplProvider = mShareCampusPresenterImplProvider;
    this.mCampusPracticePointPresenterImplProvider = mCampusPracticePointPresenterImplProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<HomeworkDetailActivity> create(
      Provider<SubmitHomeworkPresenterImpl> mSubmitHomeworkPresenterImplProvider,
      Provider<HomeworkDetailPresenterImpl> mHomeworkDetailPresenterImplProvider,
      Provider<ShareCampusPresenterImpl> mShareCampusPresenterImplProvider,
      Provider<RedPointPresenterImpl> mCampusPracticePointPresenterImplProvider) {
    return new HomeworkDetailActivity_MembersInjector(mSubmitHomeworkPresenterImplProvider, mHomeworkDetailPresenterImplProvider, mShareCampusPresenterImplProvider, mCampusPracticePointPresenterImplProvider);
  }

  @Override
  public void injectMembers(HomeworkDetailActivity instance) {
    // Rejects null before any provider is called, so a missing target never triggers presenter
    // creation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried in the order submit, detail, share, then red-point; if one get throws,
    // the fields already written stay set and the later ones keep their previous values.
    instance.mSubmitHomeworkPresenterImpl = mSubmitHomeworkPresenterImplProvider.get();
    instance.mHomeworkDetailPresenterImpl = mHomeworkDetailPresenterImplProvider.get();
    instance.mShareCampusPresenterImpl = mShareCampusPresenterImplProvider.get();
    instance.mCampusPracticePointPresenterImpl = mCampusPracticePointPresenterImplProvider.get();
  }

  /**
   * Unlike injectMembers, these setters do no null check: with a null instance the provider's get
   * still runs before the assignment throws a NullPointerException.
   */
  public static void injectMSubmitHomeworkPresenterImpl(HomeworkDetailActivity instance,
      Provider<SubmitHomeworkPresenterImpl> mSubmitHomeworkPresenterImplProvider) {
    instance.mSubmitHomeworkPresenterImpl = mSubmitHomeworkPresenterImplProvider.get();
  }

  public static void injectMHomeworkDetailPresenterImpl(HomeworkDetailActivity instance,
      Provider<HomeworkDetailPresenterImpl> mHomeworkDetailPresenterImplProvider) {
    instance.mHomeworkDetailPresenterImpl = mHomeworkDetailPresenterImplProvider.get();
  }

  public static void injectMShareCampusPresenterImpl(HomeworkDetailActivity instance,
      Provider<ShareCampusPresenterImpl> mShareCampusPresenterImplProvider) {
    instance.mShareCampusPresenterImpl = mShareCampusPresenterImplProvider.get();
  }

  public static void injectMCampusPracticePointPresenterImpl(HomeworkDetailActivity instance,
      Provider<RedPointPresenterImpl> mCampusPracticePointPresenterImplProvider) {
    instance.mCampusPracticePointPresenterImpl = mCampusPracticePointPresenterImplProvider.get();
  }
}
