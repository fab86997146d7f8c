/*
 * Sends a collect request for a campus and reports the result through a RequestCallBack. collect
 * forwards campusId and the collect value unchanged to RetrofitManager, composes
 * TransformUtils.defaultSchedulers, subscribes, and checks each BaseEntity with ResponseUtil
 * before choosing success or onError.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.CollectInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class CollectInteractorImpl implements CollectInteractor<BaseEntity> {

    @Inject
    public CollectInteractorImpl() {
    }

    @Override
    public Subscription collect(final RequestCallBack<BaseEntity> callBack, int campusId, int collect) {
        // Neither int is checked here, so any value reaches the request; the returned Subscription
        // lets the caller cancel callbacks.
        return RetrofitManager.getInstance(8)
                .collect(campusId, collect)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        String err = ResponseUtil.processResponse(baseEntity);
                        // An empty processResponse result means success; any other string becomes
                        // the onError message.
                        if (CheckValidUtil.isEmptyString(err)) {
                            callBack.success(baseEntity);
                        } else {
                            callBack.onError(err);
                        }
                    }
                });
    }
}
