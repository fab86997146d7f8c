/*
 * Single call keyed by an int id; outcome of type T goes to RequestCallBack.
 */
package com.elnora.dorrerex.mvp.interactor;

import com.elnora.dorrerex.listener.RequestCallBack;

import rx.Subscription;

public interface GoodCampusInteractor<T> {
    Subscription goodCampus(RequestCallBack<T> callback, int id);
}
