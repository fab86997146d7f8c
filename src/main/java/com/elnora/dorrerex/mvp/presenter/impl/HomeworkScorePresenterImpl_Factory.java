/*
 * Builds HomeworkScorePresenterImpl instances for dependency injection. Each get call takes an
 * interactor from the provider and passes it to the constructor. The members injector then fills
 * the new presenter's injected members before it is returned.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.HomeworkScoreInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeworkScorePresenterImpl_Factory
    implements Factory<HomeworkScorePresenterImpl> {
  /**
   * Applied to every presenter after construction, so any field or method injection happens only
   * once the constructor has run.
   */
  private final MembersInjector<HomeworkScorePresenterImpl>
      homeworkScorePresenterImplMembersInjector;

  private final Provider<HomeworkScoreInteractorImpl> homeworkScoreInteractorProvider;

  public HomeworkScorePresenterImpl_Factory(
      MembersInjector<HomeworkScorePresenterImpl> homeworkScorePresenterImplMembersInjector,
      Provider<HomeworkScoreInteractorImpl> homeworkScoreInteractorProvider) {
    this.homeworkScorePresenterImplMembersInjector = homeworkScorePresenterImplMembersInjector;
    this.homeworkScoreInteractorProvider = homeworkScoreInteractorProvider;
  }

  @Override
  public HomeworkScorePresenterImpl get() {
    return MembersInjectors.injectMembers(
        homeworkScorePresenterImplMembersInjector,
        new HomeworkScorePresenterImpl(homeworkScoreInteractorProvider.get()));
  }

  /**
   * Static entry point that wraps the two given dependencies in a new factory. Nothing is resolved
   * until get is called.
   */
  public static Factory<HomeworkScorePresenterImpl> create(
      MembersInjector<HomeworkScorePresenterImpl> homeworkScorePresenterImplMembersInjector,
      Provider<HomeworkScoreInteractorImpl> homeworkScoreInteractorProvider) {
    return new HomeworkScorePresenterImpl_Factory(
        homeworkScorePresenterImplMembersInjector, homeworkScoreInteractorProvider);
  }
}
