/*
 * Builds the application component from an ApplicationModule, which the builder requires, and
 * serves getApplication from a single provider. The module's context factory is wrapped in
 * ScopedProvider. As a result provideApplicationContext runs on the first getApplication call
 * only, and every later call returns that same Context.
 */
package com.elnora.dorrerex.di.component;

import android.content.Context;

import com.elnora.dorrerex.di.module.ApplicationModule;
import com.elnora.dorrerex.di.module.ApplicationModule_ProvideApplicationContextFactory;

import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * The application component: one application Context, created on first use and kept (PerApp).
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideApplicationContextProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
  }

  @Override
  public Context getApplication() {
    return provideApplicationContextProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // build throws IllegalStateException if applicationModule was never called, and that setter
      // throws NullPointerException on null. Either way no component exists without a module.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
