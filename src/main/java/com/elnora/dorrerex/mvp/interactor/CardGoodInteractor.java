/*
 * One call keyed by an int cardId; results flow to RequestCallBack, a Subscription is returned.
 */
package com.elnora.dorrerex.mvp.interactor;

import com.elnora.dorrerex.listener.RequestCallBack;

import rx.Subscription;

public interface CardGoodInteractor<T> {
    Subscription cardGood(RequestCallBack<T> callback, int cardId);
}
