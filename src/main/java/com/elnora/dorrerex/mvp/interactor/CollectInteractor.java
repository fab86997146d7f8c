/*
 * Takes an int id and an int type alongside the callback, returning an rx Subscription.
 */
package com.elnora.dorrerex.mvp.interactor;

import com.elnora.dorrerex.listener.RequestCallBack;

import rx.Subscription;

public interface CollectInteractor<T> {
    Subscription collect(RequestCallBack<T> callback, int id, int type);
}
