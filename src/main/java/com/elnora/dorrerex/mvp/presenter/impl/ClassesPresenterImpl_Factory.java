/*
 * Builds ClassesPresenterImpl for Dagger by pairing a ClassesInteractorImpl provider with a
 * members injector. Each get() yields a new presenter, constructed with a freshly provided
 * interactor and then member-injected.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.ClassesInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ClassesPresenterImpl_Factory implements Factory<ClassesPresenterImpl> {
  private final MembersInjector<ClassesPresenterImpl> classesPresenterImplMembersInjector;

  // Called once per get(). The presenter stores the interactor it receives, not this provider.
  private final Provider<ClassesInteractorImpl> interactorProvider;

  public ClassesPresenterImpl_Factory(
      MembersInjector<ClassesPresenterImpl> classesPresenterImplMembersInjector,
      Provider<ClassesInteractorImpl> interactorProvider) {
    this.classesPresenterImplMembersInjector = classesPresenterImplMembersInjector;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ClassesPresenterImpl get() {
    // injectMembers returns the instance it was given, so the constructed presenter is returned
    // after its members are injected.
    return MembersInjectors.injectMembers(
        classesPresenterImplMembersInjector, new ClassesPresenterImpl(interactorProvider.get()));
  }

  public static Factory<ClassesPresenterImpl> create(
      MembersInjector<ClassesPresenterImpl> classesPresenterImplMembersInjector,
      Provider<ClassesInteractorImpl> interactorProvider) {
    return new ClassesPresenterImpl_Factory(classesPresenterImplMembersInjector, interactorProvider);
  }
}
