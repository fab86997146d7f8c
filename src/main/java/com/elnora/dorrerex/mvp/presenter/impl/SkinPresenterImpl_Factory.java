/*
 * Gives Dagger a way to produce SkinPresenterImpl: get() fetches a SkinInteractorImpl, constructs
 * the presenter with it, and runs member injection on the result before returning it. The factory
 * holds no presenter, so each call yields a separate object.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.interactor.impl.SkinInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SkinPresenterImpl_Factory implements Factory<SkinPresenterImpl> {
  private final MembersInjector<SkinPresenterImpl> skinPresenterImplMembersInjector;

  private final Provider<SkinInteractorImpl> skinInteractorProvider;

  public SkinPresenterImpl_Factory(
      MembersInjector<SkinPresenterImpl> skinPresenterImplMembersInjector,
      Provider<SkinInteractorImpl> skinInteractorProvider) {
    this.skinPresenterImplMembersInjector = skinPresenterImplMembersInjector;
    this.skinInteractorProvider = skinInteractorProvider;
  }

  @Override
  public SkinPresenterImpl get() {
    // Member injection runs after the constructor, on the same instance that is returned.
    return MembersInjectors.injectMembers(
        skinPresenterImplMembersInjector, new SkinPresenterImpl(skinInteractorProvider.get()));
  }

  public static Factory<SkinPresenterImpl> create(
      MembersInjector<SkinPresenterImpl> skinPresenterImplMembersInjector,
      Provider<SkinInteractorImpl> skinInteractorProvider) {
    return new SkinPresenterImpl_Factory(skinPresenterImplMembersInjector, skinInteractorProvider);
  }
}
