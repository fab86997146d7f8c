/*
 * Sets AddClassActivity's BindCodePresenterImpl field from a Dagger provider. injectMembers
 * rejects a null activity and then assigns the provider's instance, while the static inject method
 * does the same assignment without the null check.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme;

import com.elnora.dorrerex.mvp.presenter.impl.BindCodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddClassActivity_MembersInjector implements MembersInjector<AddClassActivity> {
  /**
   * Only the provider is kept; get is called once for each injection.
   */
  private final Provider<BindCodePresenterImpl> mBindCodePresenterImplProvider;

  public AddClassActivity_MembersInjector(
      Provider<BindCodePresenterImpl> mBindCodePresenterImplProvider) {
    this.mBindCodePresenterImplProvider = mBindCodePresenterImplProvider;
  }

  public static MembersInjector<AddClassActivity> create(
      Provider<BindCodePresenterImpl> mBindCodePresenterImplProvider) {
    return new AddClassActivity_MembersInjector(mBindCodePresenterImplProvider);
  }

  @Override
  public void injectMembers(AddClassActivity instance) {
    // The null check comes before get, so the provider is never asked for an instance on behalf of
    // a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBindCodePresenterImpl = mBindCodePresenterImplProvider.get();
  }

  public static void injectMBindCodePresenterImpl(
      AddClassActivity instance, Provider<BindCodePresenterImpl> mBindCodePresenterImplProvider) {
    instance.mBindCodePresenterImpl = mBindCodePresenterImplProvider.get();
  }
}
