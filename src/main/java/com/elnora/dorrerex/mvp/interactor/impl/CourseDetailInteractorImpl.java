/*
 * Loads the detail of one course by id through RetrofitManager and delivers it to a
 * RequestCallBack. The request passes through the shared TransformUtils transformer. The anonymous
 * Observer then checks each CourseDetailEntity with ResponseUtil and forwards either the entity or
 * the error text, never both.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.CourseDetailEntity;
import com.elnora.dorrerex.mvp.interactor.CourseDetailInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class CourseDetailInteractorImpl implements CourseDetailInteractor<CourseDetailEntity> {
    @Inject
    public CourseDetailInteractorImpl() {
    }

    @Override
    public Subscription getCourseDetail(final RequestCallBack<CourseDetailEntity> callback, int courseId) {
        return RetrofitManager.getInstance(28).getCourseDetail(courseId)
                .compose(TransformUtils.<CourseDetailEntity>defaultSchedulers())
                .subscribe(new Observer<CourseDetailEntity>() {

                    // Completion adds nothing, so the callback hears only from onNext or onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(CourseDetailEntity courseDetailEntity) {
                        String errorMsg = ResponseUtil.processResponse(courseDetailEntity);
                        // An empty error string from ResponseUtil counts as success; any non-empty
                        // text is passed to onError unchanged and the entity is not delivered.
                        if (CheckValidUtil.isEmptyString(errorMsg)) {
                            callback.success(courseDetailEntity);
                        } else {
                            callback.onError(errorMsg);
                        }
                    }
                });
    }
}
