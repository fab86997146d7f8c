/*
 * Sends a share request for one campus id and reports the result through a RequestCallBack.
 * shareCampus forwards campusId unchanged to RetrofitManager, composes
 * TransformUtils.defaultSchedulers, and subscribes an observer that validates each BaseEntity with
 * ResponseUtil before calling back.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.CampusShareInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class CampusShareInteractorImpl implements CampusShareInteractor<BaseEntity> {

    @Inject
    public CampusShareInteractorImpl() {
    }

    @Override
    public Subscription shareCampus(final RequestCallBack<BaseEntity> callBack, int campusId) {
        // The caller unsubscribes the returned Subscription to cancel the callbacks.
        return RetrofitManager.getInstance(27)
                .shareCampus(campusId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the throwable's message is forwarded, not the throwable itself.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        String err = ResponseUtil.processResponse(baseEntity);
                        // An empty result from processResponse means success with the entity;
                        // otherwise that result is sent as the error.
                        if (CheckValidUtil.isEmptyString(err)) {
                            callBack.success(baseEntity);
                        } else {
                            callBack.onError(err);
                        }
                    }
                });
    }
}
