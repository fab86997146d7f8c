/*
 * Fetches skin data through skin on the RetrofitManager instance for 31 and delivers it to a
 * RequestCallBack after the TransformUtils default transformer. ResponseUtil screens each
 * SkinEntity. An empty result means success, and anything else goes to onError together with
 * transport failures.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.SkinEntity;
import com.elnora.dorrerex.mvp.interactor.SkinInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class SkinInteractorImpl implements SkinInteractor<SkinEntity> {

    @Inject
    public SkinInteractorImpl(){}

    @Override
    public Subscription getSkin(final RequestCallBack<SkinEntity> requestCallBack) {
        return RetrofitManager.getInstance(31).skin()
        .compose(TransformUtils.<SkinEntity>defaultSchedulers())
        .subscribe(new Observer<SkinEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                requestCallBack.onError(e.getMessage());
            }

            @Override
            public void onNext(SkinEntity s) {
                // The entity reaches success only when this string is empty.
                String e = ResponseUtil.processResponse(s);
                if (CheckValidUtil.isEmptyString(e)){
                    requestCallBack.success(s);
                }else {
                    requestCallBack.onError(e);
                }
            }
        });
    }
}
