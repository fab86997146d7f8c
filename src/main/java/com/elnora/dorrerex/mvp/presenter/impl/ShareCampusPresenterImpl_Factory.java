/*
 * Builds ShareCampusPresenterImpl objects for Dagger from two collaborators held in final fields.
 * On each get(), a CampusShareInteractorImpl is drawn from its provider and given to the presenter
 * constructor, and the members injector then completes the new object.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.CampusShareInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShareCampusPresenterImpl_Factory implements Factory<ShareCampusPresenterImpl> {
  private final MembersInjector<ShareCampusPresenterImpl> shareCampusPresenterImplMembersInjector;

  /**
   * This provider is queried once per get(), never at factory construction, so no interactor
   * exists until a presenter is requested.
   */
  private final Provider<CampusShareInteractorImpl> shareCampusInteractorProvider;

  public ShareCampusPresenterImpl_Factory(
      MembersInjector<ShareCampusPresenterImpl> shareCampusPresenterImplMembersInjector,
      Provider<CampusShareInteractorImpl> shareCampusInteractorProvider) {
    this.shareCampusPresenterImplMembersInjector = shareCampusPresenterImplMembersInjector;
    this.shareCampusInteractorProvider = shareCampusInteractorProvider;
  }

  @Override
  public ShareCampusPresenterImpl get() {
    // Construction comes before member injection, so the constructor cannot depend on injected
    // members.
    return MembersInjectors.injectMembers(
        shareCampusPresenterImplMembersInjector,
        new ShareCampusPresenterImpl(shareCampusInteractorProvider.get()));
  }

  /**
   * This only wraps its arguments, so nothing is validated or created until get() is called.
   */
  public static Factory<ShareCampusPresenterImpl> create(
      MembersInjector<ShareCampusPresenterImpl> shareCampusPresenterImplMembersInjector,
      Provider<CampusShareInteractorImpl> shareCampusInteractorProvider) {
    return new ShareCampusPresenterImpl_Factory(
        shareCampusPresenterImplMembersInjector, shareCampusInteractorProvider);
  }
}
