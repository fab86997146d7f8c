/*
 * Passes an arbitrary String-to-Object HashMap of fields to one request, reporting via
 * RequestCallBack and returning a Subscription.
 */
package com.elnora.dorrerex.mvp.interactor;

import com.elnora.dorrerex.listener.RequestCallBack;

import java.util.HashMap;

import rx.Subscription;

public interface UpdateUserInfoInteractor<T> {
    Subscription updateUserInfo(RequestCallBack<T> callback, HashMap<String, Object> map);
}
