/*
 * Declares one call keyed by an int BookId, reporting through RequestCallBack and returning a
 * Subscription.
 */
package com.elnora.dorrerex.mvp.interactor;

import com.elnora.dorrerex.listener.RequestCallBack;

import rx.Subscription;

public interface BookChaptersInteractor<T> {
    Subscription getBookChapters(RequestCallBack<T> callback, int BookId);
}
