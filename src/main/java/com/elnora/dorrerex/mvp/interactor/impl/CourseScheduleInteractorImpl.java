/*
 * Requests the course schedule, which takes no arguments, through RetrofitManager and passes the
 * outcome to a RequestCallBack. After the shared TransformUtils transformer, an Observer checks
 * the CourseScheduleEntity with ResponseUtil. It picks success or onError from the returned error
 * string.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.CourseScheduleEntity;
import com.elnora.dorrerex.mvp.interactor.CourseScheduleInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class CourseScheduleInteractorImpl implements CourseScheduleInteractor<CourseScheduleEntity> {
    @Inject
    public CourseScheduleInteractorImpl() {
    }

    @Override
    public Subscription getCourseSchedule(final RequestCallBack<CourseScheduleEntity> callback) {
        return RetrofitManager.getInstance(6).getCourseSchedule()
                .compose(TransformUtils.<CourseScheduleEntity>defaultSchedulers())
                .subscribe(new Observer<CourseScheduleEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the request chain reach the callback as e.getMessage(),
                        // which may be null for a throwable created without a message.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(CourseScheduleEntity courseScheduleEntity) {
                        String errorMsg = ResponseUtil.processResponse(courseScheduleEntity);
                        // Worked case: an empty error string calls success with the entity, while
                        // a string such as "x" calls onError("x") and the entity is dropped.
                        if (CheckValidUtil.isEmptyString(errorMsg)) {
                            callback.success(courseScheduleEntity);
                        } else {
                            callback.onError(errorMsg);
                        }
                    }
                });
    }
}
