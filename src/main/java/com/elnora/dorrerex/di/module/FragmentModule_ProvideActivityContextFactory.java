/*
 * Turns FragmentModule.provideActivityContext into a Factory obtained through create. Each get
 * asks the module again, so it reads getActivity at that moment. A null result throws
 * NullPointerException with the message shown.
 */
package com.elnora.dorrerex.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideActivityContextFactory implements Factory<Context> {
  private final FragmentModule module;

  public FragmentModule_ProvideActivityContextFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideActivityContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(FragmentModule module) {
    return new FragmentModule_ProvideActivityContextFactory(module);
  }
}
