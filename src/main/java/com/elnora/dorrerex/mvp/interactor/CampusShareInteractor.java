/*
 * Single operation taking an int id and a RequestCallBack, returning an rx Subscription to
 * unsubscribe.
 */
package com.elnora.dorrerex.mvp.interactor;

import com.elnora.dorrerex.listener.RequestCallBack;

import rx.Subscription;

public interface CampusShareInteractor<T> {
    Subscription shareCampus(RequestCallBack<T> callback, int id);
}
