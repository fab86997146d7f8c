/*
 * Supplies SubmitHomeworkPresenterImpl instances to Dagger. The factory stores a members injector
 * and an interactor provider, and get() combines them: it obtains a SubmitHomeworkInteractorImpl,
 * constructs the presenter with it, and then performs member injection before returning the
 * presenter.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.SubmitHomeworkInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubmitHomeworkPresenterImpl_Factory
    implements Factory<SubmitHomeworkPresenterImpl> {
  private final MembersInjector<SubmitHomeworkPresenterImpl> submitHomeworkPresenterImplMembersInjector;

  /**
   * The interactor is requested from this provider on each get(), not when the factory is built.
   */
  private final Provider<SubmitHomeworkInteractorImpl> submitHomeworkInteractorProvider;

  public SubmitHomeworkPresenterImpl_Factory(
      MembersInjector<SubmitHomeworkPresenterImpl> submitHomeworkPresenterImplMembersInjector,
      Provider<SubmitHomeworkInteractorImpl> submitHomeworkInteractorProvider) {
    this.submitHomeworkPresenterImplMembersInjector = submitHomeworkPresenterImplMembersInjector;
    this.submitHomeworkInteractorProvider = submitHomeworkInteractorProvider;
  }

  @Override
  public SubmitHomeworkPresenterImpl get() {
    // The presenter is fully constructed before the members injector sees it, and the injector
    // returns that same object.
    return MembersInjectors.injectMembers(
        submitHomeworkPresenterImplMembersInjector,
        new SubmitHomeworkPresenterImpl(submitHomeworkInteractorProvider.get()));
  }

  /**
   * Just stores its arguments in a new factory, without creating any presenter.
   */
  public static Factory<SubmitHomeworkPresenterImpl> create(
      MembersInjector<SubmitHomeworkPresenterImpl> submitHomeworkPresenterImplMembersInjector,
      Provider<SubmitHomeworkInteractorImpl> submitHomeworkInteractorProvider) {
    return new SubmitHomeworkPresenterImpl_Factory(
        submitHomeworkPresenterImplMembersInjector, submitHomeworkInteractorProvider);
  }
}
