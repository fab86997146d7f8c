/*
 * Sends a leaveId with an integer result to the doLeave request of RetrofitManager and reports
 * back through a RequestCallBack. The Observable goes through the shared TransformUtils
 * transformer. The Observer uses the error string from ResponseUtil to choose between success and
 * onError.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.DoLeaveInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class DoLeaveInteractorImpl implements DoLeaveInteractor<BaseEntity> {
    @Inject
    public DoLeaveInteractorImpl() {
    }

    @Override
    public Subscription doLeave(final RequestCallBack<BaseEntity> callback, int leaveId, int result) {
        // leaveId and result are forwarded unchanged; this class sets no allowed range for result.
        return RetrofitManager.getInstance(26).doLeave(leaveId, result)
                .compose(TransformUtils.<BaseEntity>defaultSchedulers())
                .subscribe(new Observer<BaseEntity>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the request chain become onError calls that carry only the
                        // exception message.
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
