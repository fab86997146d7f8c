/*
 * Requests a verification code for a mobile number and reports the result through one
 * RequestCallBack. The Retrofit call runs on the schedulers from TransformUtils.defaultSchedulers,
 * and the returned Subscription lets the caller cancel it. ResponseUtil.processResponse screens
 * every delivered BaseEntity, and both its non-empty messages and transport exceptions are sent to
 * onError.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.VerifyCodeInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class VerifyCodeInteractorImpl implements VerifyCodeInteractor<BaseEntity> {

    @Inject
    public VerifyCodeInteractorImpl() {
    }

    @Override
    public Subscription getVerifyCode(final RequestCallBack<BaseEntity> callBack, String mobile) {

        // The mobile string is passed to the request as given. This method does no formatting or
        // validation of it.
        return RetrofitManager.getInstance(1)
                .getVerifyCode(mobile)
                .compose(TransformUtils.<BaseEntity>defaultSchedulers())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures forward only the exception's message, which can be
                        // null.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        String errorMessage = ResponseUtil.processResponse(baseEntity);
                        // An empty message from processResponse is treated as success; any other
                        // text is passed to onError as the reason.
                        if (CheckValidUtil.isEmptyString(errorMessage)) {
                            callBack.success(baseEntity);
                        } else {
                            callBack.onError(errorMessage);
                        }
                    }
                });
    }
}
