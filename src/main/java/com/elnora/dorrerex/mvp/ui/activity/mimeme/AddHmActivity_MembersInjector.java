/*
 * Sets AddHmActivity's AddHmPresenterImpl field from a Dagger provider. injectMembers throws on a
 * null activity and otherwise assigns the instance the provider returns. The static inject method
 * assigns the field from a provider it is handed and does no null check of its own.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme;

import com.elnora.dorrerex.mvp.presenter.impl.AddHmPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddHmActivity_MembersInjector implements MembersInjector<AddHmActivity> {
  private final Provider<AddHmPresenterImpl> mAddHmPresenterImplProvider;

  public AddHmActivity_MembersInjector(Provider<AddHmPresenterImpl> mAddHmPresenterImplProvider) {
    this.mAddHmPresenterImplProvider = mAddHmPresenterImplProvider;
  }

  public static MembersInjector<AddHmActivity> create(
      Provider<AddHmPresenterImpl> mAddHmPresenterImplProvider) {
    return new AddHmActivity_MembersInjector(mAddHmPresenterImplProvider);
  }

  @Override
  public void injectMembers(AddHmActivity instance) {
    // Checked before get, so a null target never triggers any provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAddHmPresenterImpl = mAddHmPresenterImplProvider.get();
  }

  public static void injectMAddHmPresenterImpl(
      AddHmActivity instance, Provider<AddHmPresenterImpl> mAddHmPresenterImplProvider) {
    instance.mAddHmPresenterImpl = mAddHmPresenterImplProvider.get();
  }
}
