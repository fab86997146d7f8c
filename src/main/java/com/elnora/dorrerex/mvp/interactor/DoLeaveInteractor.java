/*
 * Takes an int id and an int status with the callback, returning an rx Subscription.
 */
package com.elnora.dorrerex.mvp.interactor;

import com.elnora.dorrerex.listener.RequestCallBack;

import rx.Subscription;

public interface DoLeaveInteractor<T> {
    Subscription doLeave(RequestCallBack<T> callback, int id, int status);
}
