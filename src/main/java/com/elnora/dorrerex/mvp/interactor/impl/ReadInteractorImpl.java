/*
 * Sends a read request for one id to the RetrofitManager instance for 16 and reports the outcome
 * to a RequestCallBack. The reply is a BaseEntity, so it carries only what BaseEntity holds.
 * ResponseUtil decides whether it counts as success, and failures of either kind reach onError as
 * a string.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.ReadInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class ReadInteractorImpl implements ReadInteractor<BaseEntity> {

    @Inject
    public ReadInteractorImpl(){}

    @Override
    public Subscription read(final RequestCallBack<BaseEntity> requestCallBack, int id) {
        return RetrofitManager.getInstance(16).read(id)
        .compose(TransformUtils.<BaseEntity>defaultSchedulers())
        .subscribe(new Observer<BaseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                requestCallBack.onError(e.getMessage());

            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                // Only an empty string from ResponseUtil lets the entity through to success.
                String e = ResponseUtil.processResponse(baseEntity);
                if (CheckValidUtil.isEmptyString(e)){
                    requestCallBack.success(baseEntity);
                }else {
                    requestCallBack.onError(e);
                }
            }
        });
    }
}
