/*
 * Sends a course id and message to the commitCard request of RetrofitManager and reports the
 * result through a RequestCallBack. The Observable runs through the shared TransformUtils
 * transformer and is subscribed with an Observer that hands each response to ResponseUtil. The
 * caller gets success only when no error text comes back.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.CommitCardInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class CommitCardInteractorImpl implements CommitCardInteractor<BaseEntity> {
    @Inject
    public CommitCardInteractorImpl() {
    }

    @Override
    public Subscription commitCard(final RequestCallBack<BaseEntity> callback, int console_course_id, String message) {
        // Returning the Subscription lets the caller unsubscribe, after which the Observer and the
        // callback are no longer invoked.
        return RetrofitManager.getInstance(35).commitCard(console_course_id, message)
                .compose(TransformUtils.<BaseEntity>defaultSchedulers())
                .subscribe(new Observer<BaseEntity>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error raised in the request chain lands here as the throwable's
                        // message, which Java allows to be null.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        String errorMgs = ResponseUtil.processResponse(baseEntity);
                        if (CheckValidUtil.isEmptyString(errorMgs)) {
                            callback.success(baseEntity);
                        } else {
                            callback.onError(errorMgs);
                        }
                    }
                });
    }
}
