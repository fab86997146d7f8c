/*
 * Sends an int blockId, a String token and a double latitude, delivering T via RequestCallBack,
 * returning a Subscription.
 */
package com.elnora.dorrerex.mvp.interactor;

import com.elnora.dorrerex.listener.RequestCallBack;

import rx.Subscription;

public interface SubmitHomeworkInteractor<T> {
    Subscription submitHomework(RequestCallBack<T> callback, int blockId, String token, double latitude);
}
