/*
 * Loads remarks from the RetrofitManager instance for 11 and passes the result to a
 * RequestCallBack through the TransformUtils default transformer. ResponseUtil checks each
 * MyRemarkEntity, and only an empty result string lets it reach success. Otherwise the string, or
 * the message of a transport error, goes to onError.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.MyRemarkEntity;
import com.elnora.dorrerex.mvp.interactor.MyRemarkInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class MyRemarkInteractorImpl implements MyRemarkInteractor<MyRemarkEntity> {

    @Inject
    MyRemarkInteractorImpl(){}

    @Override
    public Subscription getMyRemark(final RequestCallBack<MyRemarkEntity> requestCallBack) {
        return RetrofitManager.getInstance(11).getRemarks()
        .compose(TransformUtils.<MyRemarkEntity>defaultSchedulers())
        .subscribe(new Observer<MyRemarkEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                requestCallBack.onError(e.getMessage());

            }

            @Override
            public void onNext(MyRemarkEntity myRemarkEntity) {
                // This check runs per emitted entity, so a reply that fails it never reaches
                // success.
                String e = ResponseUtil.processResponse(myRemarkEntity);
                if (CheckValidUtil.isEmptyString(e)){
                    requestCallBack.success(myRemarkEntity);
                }else {
                    requestCallBack.onError(e);
                }
            }
        });
    }
}
