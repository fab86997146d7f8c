/*
 * Sends an int cardId with String content, reporting via RequestCallBack and returning a
 * Subscription for cancelling.
 */
package com.elnora.dorrerex.mvp.interactor;

import com.elnora.dorrerex.listener.RequestCallBack;

import rx.Subscription;

public interface CommitCardInteractor<T> {
    Subscription commitCard(RequestCallBack<T> callback, int cardId, String content);
}
