/*
 * Single call keyed by an int studentId, returning an rx Subscription for unsubscribing.
 */
package com.elnora.dorrerex.mvp.interactor;

import com.elnora.dorrerex.listener.RequestCallBack;

import rx.Subscription;

public interface UpdateStudentInteractor<T> {
    Subscription updateStudent(RequestCallBack<T> callback, int studentId);
}
