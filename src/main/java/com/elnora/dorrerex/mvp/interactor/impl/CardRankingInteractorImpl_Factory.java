/*
 * Enum-singleton Dagger factory; get() builds a fresh CardRankingInteractorImpl on every call, and
 * create() returns INSTANCE.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import dagger.internal.Factory;

public enum CardRankingInteractorImpl_Factory implements Factory<CardRankingInteractorImpl> {
  INSTANCE;

  @Override
  public CardRankingInteractorImpl get() {
    return new CardRankingInteractorImpl();
  }

  public static Factory<CardRankingInteractorImpl> create() {
    return INSTANCE;
  }
}
