/*
 * One request with an int id and an int show value, returning a Subscription.
 */
package com.elnora.dorrerex.mvp.interactor;

import com.elnora.dorrerex.listener.RequestCallBack;

import rx.Subscription;

public interface HomeworkScoreInteractor<T> {
    Subscription getHomeWorkScore(RequestCallBack<T> callback, int id, int show);
}
