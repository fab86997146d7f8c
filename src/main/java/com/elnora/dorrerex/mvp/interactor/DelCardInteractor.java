/*
 * One operation keyed by an int id, returning an rx Subscription to unsubscribe.
 */
package com.elnora.dorrerex.mvp.interactor;

import com.elnora.dorrerex.listener.RequestCallBack;

import rx.Subscription;

public interface DelCardInteractor<T> {
    Subscription delCard(RequestCallBack<T> callback, int id);
}
