/*
 * Passes an int type and String content to one request, returning an rx Subscription.
 */
package com.elnora.dorrerex.mvp.interactor;

import com.elnora.dorrerex.listener.RequestCallBack;

import rx.Subscription;

public interface FeedBackInteractor<T> {
    Subscription feedBack(RequestCallBack<T> callback, int type, String content);
}
