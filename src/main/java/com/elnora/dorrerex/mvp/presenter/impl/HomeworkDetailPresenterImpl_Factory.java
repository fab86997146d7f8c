/*
 * Builds HomeworkDetailPresenterImpl objects for Dagger. get takes an interactor from the
 * provider, passes it to the presenter constructor, and then runs the stored members injector on
 * the new presenter before returning it. The two dependencies are captured once by the constructor
 * or by create, and every get call reuses them to make a fresh presenter.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.HomeworkDetailInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeworkDetailPresenterImpl_Factory implements Factory<HomeworkDetailPresenterImpl> {
  private final MembersInjector<HomeworkDetailPresenterImpl> homeworkDetailPresenterImplMembersInjector;
  private final Provider<HomeworkDetailInteractorImpl> homeworkDetailInteractorProvider;

  public HomeworkDetailPresenterImpl_Factory(
      MembersInjector<HomeworkDetailPresenterImpl> homeworkDetailPresenterImplMembersInjector,
      Provider<HomeworkDetailInteractorImpl> homeworkDetailInteractorProvider) {
    this.homeworkDetailPresenterImplMembersInjector = homeworkDetailPresenterImplMembersInjector;
    this.homeworkDetailInteractorProvider = homeworkDetailInteractorProvider;
  }

  @Override
  public HomeworkDetailPresenterImpl get() {
    // injectMembers returns the instance it was given, so the result is exactly the presenter
    // constructed here, already holding its interactor.
    return MembersInjectors.injectMembers(
        homeworkDetailPresenterImplMembersInjector,
        new HomeworkDetailPresenterImpl(homeworkDetailInteractorProvider.get()));
  }

  public static Factory<HomeworkDetailPresenterImpl> create(
      MembersInjector<HomeworkDetailPresenterImpl> homeworkDetailPresenterImplMembersInjector,
      Provider<HomeworkDetailInteractorImpl> homeworkDetailInteractorProvider) {
    return new HomeworkDetailPresenterImpl_Factory(homeworkDetailPresenterImplMembersInjector, homeworkDetailInteractorProvider);
  }
}
