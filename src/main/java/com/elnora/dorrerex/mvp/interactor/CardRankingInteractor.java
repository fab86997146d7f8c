/*
 * Declares a parameterless request delivering type T through RequestCallBack and returning a
 * Subscription.
 */
package com.elnora.dorrerex.mvp.interactor;

import com.elnora.dorrerex.listener.RequestCallBack;

import rx.Subscription;

public interface CardRankingInteractor<T> {
    Subscription getCardRanking(RequestCallBack<T> callback);
}
