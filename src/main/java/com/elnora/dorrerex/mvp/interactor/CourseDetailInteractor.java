/*
 * Single request keyed by an int courseId; its T result reaches RequestCallBack, returning a
 * Subscription.
 */
package com.elnora.dorrerex.mvp.interactor;

import com.elnora.dorrerex.listener.RequestCallBack;

import rx.Subscription;

public interface CourseDetailInteractor<T> {
    Subscription getCourseDetail(RequestCallBack<T> callback, int courseId);
}
