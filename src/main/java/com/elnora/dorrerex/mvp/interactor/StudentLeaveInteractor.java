/*
 * One request filtered by int studentId and int status; results reach RequestCallBack, returning a
 * Subscription.
 */
package com.elnora.dorrerex.mvp.interactor;

import com.elnora.dorrerex.listener.RequestCallBack;

import rx.Subscription;

public interface StudentLeaveInteractor<T> {
    Subscription getStudentLeave(RequestCallBack<T> callback, int studentId, int status);
}
