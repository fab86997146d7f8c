/*
 * Takes an int type and a callback, returning an rx Subscription the caller can unsubscribe.
 */
package com.elnora.dorrerex.mvp.interactor;

import com.elnora.dorrerex.listener.RequestCallBack;

import rx.Subscription;

public interface RedPointInteractor<T> {
    Subscription getRedPoint(RequestCallBack<T> callback, int type);
}
