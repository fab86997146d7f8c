/*
 * Fetches a course list for the given courseId via RetrofitManager and reports it to a
 * RequestCallBack. The Observable is composed with the default TransformUtils transformer. It is
 * consumed by an Observer that validates the CourseDataEntity through ResponseUtil before calling
 * success.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.CourseDataEntity;
import com.elnora.dorrerex.mvp.interactor.CourseListInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class CourseListInteractorImpl implements CourseListInteractor<CourseDataEntity> {
    @Inject
    public CourseListInteractorImpl() {
    }

    @Override
    public Subscription getCourseList(final RequestCallBack<CourseDataEntity> callback, int courseId) {
        // The Subscription goes back to the caller, who must keep it to cancel the request; if it
        // is dropped, the callback stays live until the stream terminates.
        return RetrofitManager.getInstance(5).getCourseList(courseId)
                .compose(TransformUtils.<CourseDataEntity>defaultSchedulers())
                .subscribe(new Observer<CourseDataEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback receives only the message string, so the exception type and
                        // stack trace are lost here.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(CourseDataEntity courseDataEntity) {
                        String errorMsg = ResponseUtil.processResponse(courseDataEntity);
                        if (CheckValidUtil.isEmptyString(errorMsg)) {
                            callback.success(courseDataEntity);
                        } else {
                            callback.onError(errorMsg);
                        }
                    }
                });
    }
}
