/*
 * Single-method contract: a typed RequestCallBack plus a String code in, a cancellable rx
 * Subscription out.
 */
package com.elnora.dorrerex.mvp.interactor;

import com.elnora.dorrerex.listener.RequestCallBack;

import rx.Subscription;

public interface BindCodeInteractor<T> {
    Subscription bindCode(RequestCallBack<T> callback, String code);
}
