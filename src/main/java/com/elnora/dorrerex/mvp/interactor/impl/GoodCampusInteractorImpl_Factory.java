/*
 * Dagger factory implemented as an enum singleton; every get() call constructs a new
 * GoodCampusInteractorImpl rather than caching one.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum GoodCampusInteractorImpl_Factory implements Factory<GoodCampusInteractorImpl> {
  INSTANCE;

  @Override
  public GoodCampusInteractorImpl get() {
    return new GoodCampusInteractorImpl();
  }

  public static Factory<GoodCampusInteractorImpl> create() {
    return INSTANCE;
  }
}
