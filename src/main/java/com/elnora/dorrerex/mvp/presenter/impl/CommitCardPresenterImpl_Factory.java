/*
 * Dagger factory for CommitCardPresenterImpl. The static create wraps a members injector and an
 * interactor provider, and get() assembles a new, fully injected presenter on each call.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.CommitCardInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CommitCardPresenterImpl_Factory implements Factory<CommitCardPresenterImpl> {
  private final MembersInjector<CommitCardPresenterImpl> commitCardPresenterImplMembersInjector;

  // Asked for a CommitCardInteractorImpl once per get(), right before the presenter constructor
  // needs it.
  private final Provider<CommitCardInteractorImpl> commitCardInteractorProvider;

  public CommitCardPresenterImpl_Factory(
      MembersInjector<CommitCardPresenterImpl> commitCardPresenterImplMembersInjector,
      Provider<CommitCardInteractorImpl> commitCardInteractorProvider) {
    this.commitCardPresenterImplMembersInjector = commitCardPresenterImplMembersInjector;
    this.commitCardInteractorProvider = commitCardInteractorProvider;
  }

  @Override
  public CommitCardPresenterImpl get() {
    // The constructor must run first so injectMembers has an instance to fill. That same instance
    // is then returned to the caller.
    return MembersInjectors.injectMembers(
        commitCardPresenterImplMembersInjector,
        new CommitCardPresenterImpl(commitCardInteractorProvider.get()));
  }

  public static Factory<CommitCardPresenterImpl> create(
      MembersInjector<CommitCardPresenterImpl> commitCardPresenterImplMembersInjector,
      Provider<CommitCardInteractorImpl> commitCardInteractorProvider) {
    return new CommitCardPresenterImpl_Factory(
        commitCardPresenterImplMembersInjector, commitCardInteractorProvider);
  }
}
