/*
 * Stateless Dagger factory: create() returns the enum constant INSTANCE, and get() builds a new
 * CampusInteractorImpl on each call.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum CampusInteractorImpl_Factory implements Factory<CampusInteractorImpl> {
  INSTANCE;

  @Override
  public CampusInteractorImpl get() {
    return new CampusInteractorImpl();
  }

  public static Factory<CampusInteractorImpl> create() {
    return INSTANCE;
  }
}
