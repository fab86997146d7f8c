/*
 * Makes GoodCampusPresenterImpl instances for Dagger. get asks the provider for an interactor,
 * constructs the presenter with it, then runs the members injector on that presenter and returns
 * it. The factory keeps only the injector and provider, both fixed at construction through the
 * constructor or the static create, so the same factory can serve every request.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.GoodCampusInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodCampusPresenterImpl_Factory implements Factory<GoodCampusPresenterImpl> {
  private final MembersInjector<GoodCampusPresenterImpl> goodCampusPresenterImplMembersInjector;
  private final Provider<GoodCampusInteractorImpl> goodCampusInteractorProvider;

  public GoodCampusPresenterImpl_Factory(
      MembersInjector<GoodCampusPresenterImpl> goodCampusPresenterImplMembersInjector,
      Provider<GoodCampusInteractorImpl> goodCampusInteractorProvider) {
    this.goodCampusPresenterImplMembersInjector = goodCampusPresenterImplMembersInjector;
    this.goodCampusInteractorProvider = goodCampusInteractorProvider;
  }

  @Override
  public GoodCampusPresenterImpl get() {
    // Each get produces a distinct presenter, and the provider decides whether the interactor is
    // shared between them.
    return MembersInjectors.injectMembers(
        goodCampusPresenterImplMembersInjector,
        new GoodCampusPresenterImpl(goodCampusInteractorProvider.get()));
  }

  public static Factory<GoodCampusPresenterImpl> create(
      MembersInjector<GoodCampusPresenterImpl> goodCampusPresenterImplMembersInjector,
      Provider<GoodCampusInteractorImpl> goodCampusInteractorProvider) {
    return new GoodCampusPresenterImpl_Factory(goodCampusPresenterImplMembersInjector, goodCampusInteractorProvider);
  }
}
