/*
 * Takes a phone number string and a verification code string, reporting via RequestCallBack,
 * returning a Subscription.
 */
package com.elnora.dorrerex.mvp.interactor;

import com.elnora.dorrerex.listener.RequestCallBack;

import rx.Subscription;

public interface LoginInteractor<T> {
    Subscription login(RequestCallBack<T> callback, String phoneNumber, String verifyCode);
}
