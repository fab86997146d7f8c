/*
 * Fetches red-point data for an id from the RetrofitManager instance for 39 and reports it to a
 * RequestCallBack. The reply passes through the TransformUtils default transformer. Each
 * RedPointEntity is checked by ResponseUtil: it goes to success only when the result string is
 * empty, and otherwise that string goes to onError, as transport errors do.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.RedPointEntity;
import com.elnora.dorrerex.mvp.interactor.RedPointInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class RedPointInteractorImpl implements RedPointInteractor<RedPointEntity> {

    @Inject
    public RedPointInteractorImpl(){}

    @Override
    public Subscription getRedPoint(final RequestCallBack<RedPointEntity> requestCallBack, int id) {
        return RetrofitManager.getInstance(39).getRedPoint(id)
        .compose(TransformUtils.<RedPointEntity>defaultSchedulers())
        .subscribe(new Observer<RedPointEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                requestCallBack.onError(e.getMessage());
            }

            @Override
            public void onNext(RedPointEntity redPointEntity) {
                // A non-empty result turns a delivered response into an onError call.
                String e = ResponseUtil.processResponse(redPointEntity);
                if (CheckValidUtil.isEmptyString(e)){
                    requestCallBack.success(redPointEntity);
                }else {
                    requestCallBack.onError(e);
                }
            }
        });
    }
}
