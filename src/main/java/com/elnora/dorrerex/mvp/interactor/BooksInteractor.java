/*
 * One parameterless request whose result type T reaches callers through RequestCallBack, returning
 * a Subscription.
 */
package com.elnora.dorrerex.mvp.interactor;

import com.elnora.dorrerex.listener.RequestCallBack;

import rx.Subscription;

public interface BooksInteractor<T> {
    Subscription getBooks(RequestCallBack<T> callback);
}
