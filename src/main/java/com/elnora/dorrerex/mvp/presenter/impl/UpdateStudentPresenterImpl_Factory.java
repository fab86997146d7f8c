/*
 * Creates UpdateStudentPresenterImpl objects for Dagger. Each get() takes an
 * UpdateStudentInteractorImpl from the stored provider, constructs a new presenter with it, and
 * then applies the stored members injector before returning it, so no two calls share a presenter.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.UpdateStudentInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateStudentPresenterImpl_Factory
    implements Factory<UpdateStudentPresenterImpl> {
  private final MembersInjector<UpdateStudentPresenterImpl> updateStudentPresenterImplMembersInjector;

  /**
   * This provider is called once per get(), so the number of interactors created depends on the
   * provider's scope.
   */
  private final Provider<UpdateStudentInteractorImpl> updateStudentInteractorProvider;

  public UpdateStudentPresenterImpl_Factory(
      MembersInjector<UpdateStudentPresenterImpl> updateStudentPresenterImplMembersInjector,
      Provider<UpdateStudentInteractorImpl> updateStudentInteractorProvider) {
    this.updateStudentPresenterImplMembersInjector = updateStudentPresenterImplMembersInjector;
    this.updateStudentInteractorProvider = updateStudentInteractorProvider;
  }

  @Override
  public UpdateStudentPresenterImpl get() {
    // Member injection runs on the new presenter after its constructor, and the same instance is
    // returned.
    return MembersInjectors.injectMembers(
        updateStudentPresenterImplMembersInjector,
        new UpdateStudentPresenterImpl(updateStudentInteractorProvider.get()));
  }

  public static Factory<UpdateStudentPresenterImpl> create(
      MembersInjector<UpdateStudentPresenterImpl> updateStudentPresenterImplMembersInjector,
      Provider<UpdateStudentInteractorImpl> updateStudentInteractorProvider) {
    return new UpdateStudentPresenterImpl_Factory(
        updateStudentPresenterImplMembersInjector, updateStudentInteractorProvider);
  }
}
