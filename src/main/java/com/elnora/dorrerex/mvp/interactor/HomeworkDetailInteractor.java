/*
 * Takes an int homeworkId and an int show flag, delivering T through RequestCallBack, returning a
 * Subscription.
 */
package com.elnora.dorrerex.mvp.interactor;

import com.elnora.dorrerex.listener.RequestCallBack;

import rx.Subscription;

public interface HomeworkDetailInteractor<T> {
    Subscription getHomeworkDetail(RequestCallBack<T> callback, int homeworkId, int show);
}
