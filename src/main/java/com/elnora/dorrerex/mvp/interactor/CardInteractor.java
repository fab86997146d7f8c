/*
 * A paged request, taking a page number and a boolean flag, returns an rx Subscription for
 * unsubscribing.
 */
package com.elnora.dorrerex.mvp.interactor;

import com.elnora.dorrerex.listener.RequestCallBack;

import rx.Subscription;

public interface CardInteractor<T> {
    Subscription getCardList(RequestCallBack<T> callback, int pageNum, boolean other);
}
