/*
 * Declares one call taking an int classId and a callback, yielding an rx Subscription.
 */
package com.elnora.dorrerex.mvp.interactor;

import com.elnora.dorrerex.listener.RequestCallBack;

import rx.Subscription;

public interface CourseListInteractor<T> {
    Subscription getCourseList(RequestCallBack<T> callback, int classId);
}
