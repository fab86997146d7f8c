/*
 * Dagger factory that gets a FragmentActivity from a FragmentModule on each get() call and keeps
 * no instance itself. If the module returns null, Preconditions.checkNotNull throws a
 * NullPointerException with the message shown.
 */
package com.elnora.dorrerex.di.module;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideFragmentActivityFactory implements Factory<FragmentActivity> {
  private final FragmentModule module;

  public FragmentModule_ProvideFragmentActivityFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    return Preconditions.checkNotNull(
        module.provideFragmentActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentActivity> create(FragmentModule module) {
    return new FragmentModule_ProvideFragmentActivityFactory(module);
  }
}
