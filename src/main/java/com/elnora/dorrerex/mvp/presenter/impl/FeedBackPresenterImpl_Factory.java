/*
 * Supplies FeedBackPresenterImpl objects. On each get the factory asks its provider for an
 * interactor, passes it to the presenter's constructor, and runs the stored members injector on
 * the result before returning it. create and the public constructor do the same thing, keeping the
 * injector and provider for later calls.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.FeedBackInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedBackPresenterImpl_Factory implements Factory<FeedBackPresenterImpl> {
  private final MembersInjector<FeedBackPresenterImpl> feedBackPresenterImplMembersInjector;
  private final Provider<FeedBackInteractorImpl> feedBackInteractorProvider;

  public FeedBackPresenterImpl_Factory(
      MembersInjector<FeedBackPresenterImpl> feedBackPresenterImplMembersInjector,
      Provider<FeedBackInteractorImpl> feedBackInteractorProvider) {
    this.feedBackPresenterImplMembersInjector = feedBackPresenterImplMembersInjector;
    this.feedBackInteractorProvider = feedBackInteractorProvider;
  }

  @Override
  public FeedBackPresenterImpl get() {
    // injectMembers hands back the same instance it received, so the caller gets the presenter
    // built on this line.
    return MembersInjectors.injectMembers(
        feedBackPresenterImplMembersInjector,
        new FeedBackPresenterImpl(feedBackInteractorProvider.get()));
  }

  public static Factory<FeedBackPresenterImpl> create(
      MembersInjector<FeedBackPresenterImpl> feedBackPresenterImplMembersInjector,
      Provider<FeedBackInteractorImpl> feedBackInteractorProvider) {
    return new FeedBackPresenterImpl_Factory(feedBackPresenterImplMembersInjector, feedBackInteractorProvider);
  }
}
