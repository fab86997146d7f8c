/*
 * Sets MainActivity's four presenter fields from two providers. injectMembers first rejects a null
 * activity, then calls get() once for the coming-soon field and once for each of the three
 * red-point fields. The static inject methods do the same for one field at a time, and create only
 * wraps the two providers in a new injector.
 */
package com.elnora.dorrerex.mvp.ui.activity;

import com.elnora.dorrerex.mvp.presenter.impl.ComingSoonPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.RedPointPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MainActivity's presenter fields. The three red-point fields are each asked of the same
 * unscoped provider, so every red-point type gets a presenter of its own.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Kept for the injector's whole life; get() is called on it at every injection.
   */
  private final Provider<ComingSoonPresenterImpl> mComingSoonPresenterImplProvider;

  /**
   * The one provider behind all three red-point fields; it is asked three times per injectMembers
   * call.
   */
  private final Provider<RedPointPresenterImpl> mRedPointPresenterImplProvider;

  public MainActivity_MembersInjector(
      Provider<ComingSoonPresenterImpl> mComingSoonPresenterImplProvider,
      Provider<RedPointPresenterImpl> mRedPointPresenterImplProvider) {
    this.mComingSoonPresenterImplProvider = mComingSoonPresenterImplProvider;
    this.mRedPointPresenterImplProvider = mRedPointPresenterImplProvider;
  }

  /**
   * A factory with the same two providers, in the same order as the constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<ComingSoonPresenterImpl> mComingSoonPresenterImplProvider,
      Provider<RedPointPresenterImpl> mRedPointPresenterImplProvider) {
    return new MainActivity_MembersInjector(
        mComingSoonPresenterImplProvider, mRedPointPresenterImplProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fails before any provider is asked, so a null target never costs an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mComingSoonPresenterImpl = mComingSoonPresenterImplProvider.get();
    // The three red-point fields are filled in a fixed order (campus, practice, message), each
    // with its own get() call.
    instance.mCampusRedPointPresenterImpl = mRedPointPresenterImplProvider.get();
    instance.mPracticePointPresenterImpl = mRedPointPresenterImplProvider.get();
    instance.mMessageRedPointPresenterImpl = mRedPointPresenterImplProvider.get();
  }

  /**
   * These static setters make one get() call each and never check instance for null. Writing to a
   * null instance throws a NullPointerException.
   */
  public static void injectMComingSoonPresenterImpl(
      MainActivity instance, Provider<ComingSoonPresenterImpl> mComingSoonPresenterImplProvider) {
    instance.mComingSoonPresenterImpl = mComingSoonPresenterImplProvider.get();
  }

  public static void injectMCampusRedPointPresenterImpl(
      MainActivity instance, Provider<RedPointPresenterImpl> mRedPointPresenterImplProvider) {
    instance.mCampusRedPointPresenterImpl = mRedPointPresenterImplProvider.get();
  }

  public static void injectMPracticePointPresenterImpl(
      MainActivity instance, Provider<RedPointPresenterImpl> mRedPointPresenterImplProvider) {
    instance.mPracticePointPresenterImpl = mRedPointPresenterImplProvider.get();
  }

  public static void injectMMessageRedPointPresenterImpl(
      MainActivity instance, Provider<RedPointPresenterImpl> mRedPointPresenterImplProvider) {
    instance.mMessageRedPointPresenterImpl = mRedPointPresenterImplProvider.get();
  }
}
