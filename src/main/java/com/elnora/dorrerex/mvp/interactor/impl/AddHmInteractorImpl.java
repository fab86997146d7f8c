/*
 * Submits a header-master string to the server and reports the outcome through a RequestCallBack.
 * addHm builds the request from RetrofitManager, applies the shared TransformUtils scheduler
 * transformer, subscribes, and turns each response into either a success call or an error message.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.AddHmInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class AddHmInteractorImpl implements AddHmInteractor<BaseEntity> {

    @Inject
    public AddHmInteractorImpl() {
    }

    @Override
    public Subscription addHm(final RequestCallBack<BaseEntity> callBack, String headerMaster) {
        // Each call starts a new request; unsubscribing the returned Subscription stops further
        // events from reaching the observer below.
        return RetrofitManager.getInstance(13)
                .addHeaderMaster(headerMaster)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream failures skip the response check and forward only the throwable's
                        // message text.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        String err = ResponseUtil.processResponse(baseEntity);
                        // An empty string from processResponse means the body passed the check;
                        // any other string becomes the error message.
                        if (CheckValidUtil.isEmptyString(err)) {
                            callBack.success(baseEntity);
                        } else {
                            callBack.onError(err);
                        }
                    }
                });
    }
}
