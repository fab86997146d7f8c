/*
 * Dagger member injector that sets the notification detail activity's three presenter fields from
 * their providers. injectMembers rejects a null instance, then takes one value from each provider
 * per call. The static inject methods set a single field each, for callers that inject fields one
 * at a time.
 */
package com.elnora.dorrerex.mvp.ui.activity.notifi;

import com.elnora.dorrerex.mvp.presenter.impl.FeedBackPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.NotifiDetailPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.ReadPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifiDetailActivity_MembersInjector implements MembersInjector<NotifiDetailActivity> {
  private final Provider<NotifiDetailPresenterImpl> mNotifiDetailPresenterImplProvider;
  private final Provider<ReadPresenterImpl> mReadPresenterImplProvider;
  private final Provider<FeedBackPresenterImpl> mFeedBackPresenterImplProvider;

  /**
   * The providers are held for the injector's lifetime and queried again on every injectMembers
   * call.
   */
  public NotifiDetailActivity_MembersInjector(
      Provider<NotifiDetailPresenterImpl> mNotifiDetailPresenterImplProvider,
      Provider<ReadPresenterImpl> mReadPresenterImplProvider,
      Provider<FeedBackPresenterImpl> mFeedBackPresenterImplProvider) {
    this.mNotifiDetailPresenterImplProvider = mNotifiDetailPresenterImplProvider;
    this.mReadPresenterImplProvider = mReadPresenterImplProvider;
    this.mFeedBackPresenterImplProvider = mFeedBackPresenterImplProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<NotifiDetailActivity> create(
      Provider<NotifiDetailPresenterImpl> mNotifiDetailPresenterImplProvider,
      Provider<ReadPresenterImpl> mReadPresenterImplProvider,
      Provider<FeedBackPresenterImpl> mFeedBackPresenterImplProvider) {
      return new NotifiDetailActivity_MembersInjector(
          mNotifiDetailPresenterImplProvider,
          mReadPresenterImplProvider,
          mFeedBackPresenterImplProvider);
  }

  @Override
  public void injectMembers(NotifiDetailActivity instance) {
    // The null check comes before any field access, so a null instance fails with this message
    // rather than on the first assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in the order detail, read, feedback. None of these assignments depends on
    // another.
    instance.mNotifiDetailPresenterImpl = mNotifiDetailPresenterImplProvider.get();
    instance.mReadPresenterImpl = mReadPresenterImplProvider.get();
    instance.mFeedBackPresenterImpl = mFeedBackPresenterImplProvider.get();

  }

  /**
   * Sets only the detail presenter field. No null check is made, so a null instance fails on the
   * assignment itself.
   */
  public static void injectMNotifiDetailPresenterImpl(NotifiDetailActivity instance, Provider<NotifiDetailPresenterImpl> mNotifiDetailPresenterImplProvider) {
    instance.mNotifiDetailPresenterImpl = mNotifiDetailPresenterImplProvider.get();
  }

  /**
   * Sets only the read presenter field, taking one value from the given provider.
   */
  public static void injectMReadPresenterImpl(NotifiDetailActivity instance, Provider<ReadPresenterImpl> mReadPresenterImplProvider) {
    instance.mReadPresenterImpl = mReadPresenterImplProvider.get();
  }

  /**
   * Sets only the feedback presenter field, taking one value from the given provider.
   */
  public static void injectMFeedBackPresenterImpl(NotifiDetailActivity instance, Provider<FeedBackPresenterImpl> mFeedBackPresenterImplProvider) {
    instance.mFeedBackPresenterImpl = mFeedBackPresenterImplProvider.get();
  }
}
