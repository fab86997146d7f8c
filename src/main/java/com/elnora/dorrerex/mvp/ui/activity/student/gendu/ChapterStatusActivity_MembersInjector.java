/*
 * Sets the two @Inject presenter fields of ChapterStatusActivity from Dagger Providers.
 * injectMembers takes one value from each provider on each call and assigns both fields, while the
 * static inject methods do the same for a single field. The fields are package-private in the
 * activity, so this class in the same package can assign them directly.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.gendu;

import com.elnora.dorrerex.mvp.presenter.impl.CommitCardPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.SubmitHomeworkPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterStatusActivity_MembersInjector implements MembersInjector<ChapterStatusActivity> {
  private final Provider<SubmitHomeworkPresenterImpl> mSubmitHomeworkPresenterImplProvider;
  private final Provider<CommitCardPresenterImpl> mCommitCardPresenterImplProvider;

  public ChapterStatusActivity_MembersInjector(
      Provider<SubmitHomeworkPresenterImpl> mSubmitHomeworkPresenterImplProvider,
      Provider<CommitCardPresenterImpl> mCommitCardPresenterImplProvider) {
    this.mSubmitHomeworkPresenterImplProvider = mSubmitHomeworkPresenterImplProvider;
    this.mCommitCardPresenterImplProvider = mCommitCardPresenterImplProvider;
  }

  public static MembersInjector<ChapterStatusActivity> create(
      Provider<SubmitHomeworkPresenterImpl> mSubmitHomeworkPresenterImplProvider,
      Provider<CommitCardPresenterImpl> mCommitCardPresenterImplProvider) {
    return new ChapterStatusActivity_MembersInjector(
        mSubmitHomeworkPresenterImplProvider, mCommitCardPresenterImplProvider);
  }

  @Override
  public void injectMembers(ChapterStatusActivity instance) {
    // A null activity is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() may return a new or a shared presenter, depending on the binding's scope; the
    // activity attaches itself to whichever one it receives in initViews.
    instance.mSubmitHomeworkPresenterImpl = mSubmitHomeworkPresenterImplProvider.get();
    instance.mCommitCardPresenterImpl = mCommitCardPresenterImplProvider.get();
  }

  public static void injectMSubmitHomeworkPresenterImpl(ChapterStatusActivity instance,
      Provider<SubmitHomeworkPresenterImpl> mSubmitHomeworkPresenterImplProvider) {
    instance.mSubmitHomeworkPresenterImpl = mSubmitHomeworkPresenterImplProvider.get();
  }

  public static void injectMCommitCardPresenterImpl(ChapterStatusActivity instance,
      Provider<CommitCardPresenterImpl> mCommitCardPresenterImplProvider) {
    instance.mCommitCardPresenterImpl = mCommitCardPresenterImplProvider.get();
  }
}
