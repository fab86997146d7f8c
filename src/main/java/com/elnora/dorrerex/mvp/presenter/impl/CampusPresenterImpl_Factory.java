/*
 * Supplies CampusPresenterImpl instances to Dagger. Each get() call obtains an interactor from the
 * provider and constructs a new presenter with it. The members injector then fills any field or
 * method injection before the instance is returned.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.CampusInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CampusPresenterImpl_Factory implements Factory<CampusPresenterImpl> {
  private final MembersInjector<CampusPresenterImpl> campusPresenterImplMembersInjector;

  private final Provider<CampusInteractorImpl> campusInteractorProvider;

  public CampusPresenterImpl_Factory(
      MembersInjector<CampusPresenterImpl> campusPresenterImplMembersInjector,
      Provider<CampusInteractorImpl> campusInteractorProvider) {
    this.campusPresenterImplMembersInjector = campusPresenterImplMembersInjector;
    this.campusInteractorProvider = campusInteractorProvider;
  }

  @Override
  public CampusPresenterImpl get() {
    // Constructor injection happens first and member injection second, so injected members can
    // rely on the interactor already being set. A new presenter is made on each call, and nothing
    // is cached here.
    return MembersInjectors.injectMembers(
        campusPresenterImplMembersInjector,
        new CampusPresenterImpl(campusInteractorProvider.get()));
  }

  public static Factory<CampusPresenterImpl> create(
      MembersInjector<CampusPresenterImpl> campusPresenterImplMembersInjector,
      Provider<CampusInteractorImpl> campusInteractorProvider) {
    return new CampusPresenterImpl_Factory(
        campusPresenterImplMembersInjector, campusInteractorProvider);
  }
}
