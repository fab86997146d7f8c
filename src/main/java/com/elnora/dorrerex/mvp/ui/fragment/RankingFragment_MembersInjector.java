/*
 * Fills the ranking fragment's two presenter fields from Dagger providers. The constructor, or
 * create, stores one provider per field. injectMembers rejects a null fragment, then calls get on
 * each provider and assigns the results. The two static helpers each set a single field from a
 * provider passed in. Whether get returns a fresh presenter or a shared one depends on the
 * provider's scope.
 */
package com.elnora.dorrerex.mvp.ui.fragment;

import com.elnora.dorrerex.mvp.presenter.impl.CampusPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.GoodCampusPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankingFragment_MembersInjector implements MembersInjector<RankingFragment> {
  private final Provider<CampusPresenterImpl> mCampusPresenterImplProvider;

  private final Provider<GoodCampusPresenterImpl> mGoodCampusPresenterImplProvider;

  public RankingFragment_MembersInjector(
      Provider<CampusPresenterImpl> mCampusPresenterImplProvider,
      Provider<GoodCampusPresenterImpl> mGoodCampusPresenterImplProvider) {
    this.mCampusPresenterImplProvider = mCampusPresenterImplProvider;
    this.mGoodCampusPresenterImplProvider = mGoodCampusPresenterImplProvider;
  }

  public static MembersInjector<RankingFragment> create(
      Provider<CampusPresenterImpl> mCampusPresenterImplProvider,
      Provider<GoodCampusPresenterImpl> mGoodCampusPresenterImplProvider) {
    return new RankingFragment_MembersInjector(
        mCampusPresenterImplProvider, mGoodCampusPresenterImplProvider);
  }

  @Override
  public void injectMembers(RankingFragment instance) {
    // The check comes first, so a null fragment fails with a clear message before any provider is
    // asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCampusPresenterImpl = mCampusPresenterImplProvider.get();
    instance.mGoodCampusPresenterImpl = mGoodCampusPresenterImplProvider.get();
  }

  public static void injectMCampusPresenterImpl(
      RankingFragment instance,
      Provider<CampusPresenterImpl> mCampusPresenterImplProvider) {
    instance.mCampusPresenterImpl = mCampusPresenterImplProvider.get();
  }

  public static void injectMGoodCampusPresenterImpl(
      RankingFragment instance,
      Provider<GoodCampusPresenterImpl> mGoodCampusPresenterImplProvider) {
    instance.mGoodCampusPresenterImpl = mGoodCampusPresenterImplProvider.get();
  }
}
