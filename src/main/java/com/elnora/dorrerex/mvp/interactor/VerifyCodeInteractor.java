/*
 * Takes a phone number string and a callback, returning an rx Subscription the caller can
 * unsubscribe.
 */
package com.elnora.dorrerex.mvp.interactor;

import com.elnora.dorrerex.listener.RequestCallBack;

import rx.Subscription;

public interface VerifyCodeInteractor<T> {
    Subscription getVerifyCode(RequestCallBack<T> callback, String phoneNumber);
}
