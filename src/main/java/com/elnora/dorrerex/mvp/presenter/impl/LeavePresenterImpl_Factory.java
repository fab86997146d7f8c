/*
 * Supplies LeavePresenterImpl instances to dependency injection by combining a provider for the
 * interactor with a members injector.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.LeaveInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LeavePresenterImpl_Factory implements Factory<LeavePresenterImpl> {
  private final MembersInjector<LeavePresenterImpl> leavePresenterImplMembersInjector;

  /**
   * Queried once per get call, so each presenter is built with whatever interactor the provider
   * returns at that moment.
   */
  private final Provider<LeaveInteractorImpl> leaveInteractorProvider;

  public LeavePresenterImpl_Factory(
      MembersInjector<LeavePresenterImpl> leavePresenterImplMembersInjector,
      Provider<LeaveInteractorImpl> leaveInteractorProvider) {
    this.leavePresenterImplMembersInjector = leavePresenterImplMembersInjector;
    this.leaveInteractorProvider = leaveInteractorProvider;
  }

  @Override
  public LeavePresenterImpl get() {
    // The presenter is constructed first and then passed to the members injector, which returns
    // the same instance after filling its injected members.
    return MembersInjectors.injectMembers(
        leavePresenterImplMembersInjector, new LeavePresenterImpl(leaveInteractorProvider.get()));
  }

  public static Factory<LeavePresenterImpl> create(
      MembersInjector<LeavePresenterImpl> leavePresenterImplMembersInjector,
      Provider<LeaveInteractorImpl> leaveInteractorProvider) {
    return new LeavePresenterImpl_Factory(leavePresenterImplMembersInjector, leaveInteractorProvider);
  }
}
