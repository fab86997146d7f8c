/*
 * Fills TestSelectActivity's presenter field from a Dagger Provider. injectMembers rejects a null
 * activity and assigns provider.get(); the static helper does the same assignment without the null
 * check.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.test;

import com.elnora.dorrerex.mvp.presenter.impl.BookChaptersPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestSelectActivity_MembersInjector implements MembersInjector<TestSelectActivity> {
  private final Provider<BookChaptersPresenterImpl> mBookChaptersPresenterImplProvider;

  public TestSelectActivity_MembersInjector(Provider<BookChaptersPresenterImpl> mBookChaptersPresenterImplProvider) {  
    this.mBookChaptersPresenterImplProvider = mBookChaptersPresenterImplProvider;
  }

  public static MembersInjector<TestSelectActivity> create(Provider<BookChaptersPresenterImpl> mBookChaptersPresenterImplProvider) {  
      return new TestSelectActivity_MembersInjector(mBookChaptersPresenterImplProvider);
  }

  @Override
  public void injectMembers(TestSelectActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one presenter depends on how
    // the provider is scoped.
    instance.mBookChaptersPresenterImpl = mBookChaptersPresenterImplProvider.get();
  }

  /**
   * Takes the provider per call instead of using the stored one, so it can be used without an
   * injector instance.
   */
  public static void injectMBookChaptersPresenterImpl(TestSelectActivity instance, Provider<BookChaptersPresenterImpl> mBookChaptersPresenterImplProvider) {  
    instance.mBookChaptersPresenterImpl = mBookChaptersPresenterImplProvider.get();
  }
}
