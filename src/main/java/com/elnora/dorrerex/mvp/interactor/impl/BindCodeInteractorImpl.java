/*
 * Sends a code to the server and reports the outcome through a RequestCallBack. bindCode forwards
 * the code unchanged to RetrofitManager, applies TransformUtils.defaultSchedulers, and subscribes
 * an observer that checks each response before calling success or onError.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.BindCodeInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class BindCodeInteractorImpl implements BindCodeInteractor<BaseEntity> {

    @Inject
    public BindCodeInteractorImpl() {
    }

    @Override
    public Subscription bindCode(final RequestCallBack<BaseEntity> callBack, String code) {
        // Returns the live Subscription, so the caller can unsubscribe to stop callbacks; the code
        // string is passed as given.
        return RetrofitManager.getInstance(3)
                .bind(code)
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
                        // A delivered response is not enough for success: success runs only when
                        // CheckValidUtil.isEmptyString accepts the processResponse result, and
                        // otherwise that result becomes the error text.
                        String err = ResponseUtil.processResponse(baseEntity);
                        if (CheckValidUtil.isEmptyString(err)) {
                            callBack.success(baseEntity);
                        } else {
                            callBack.onError(err);
                        }
                    }
                });
    }
}
