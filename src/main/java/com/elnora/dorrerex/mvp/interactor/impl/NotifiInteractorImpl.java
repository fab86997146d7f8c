/*
 * Loads the notification list through getNofiti on the RetrofitManager instance for 14 and
 * delivers it to a RequestCallBack. The TransformUtils default transformer is applied before
 * subscribing. Each NotifiEntity is screened by ResponseUtil: an empty result means success, and
 * anything else is reported through onError.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.NotifiEntity;
import com.elnora.dorrerex.mvp.interactor.NotifiInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class NotifiInteractorImpl implements NotifiInteractor<NotifiEntity> {

    @Inject
    public NotifiInteractorImpl(){}

    @Override
    public Subscription getNotifi(final RequestCallBack<NotifiEntity> requestCallBack) {
        return RetrofitManager.getInstance(14).getNofiti()
        .compose(TransformUtils.<NotifiEntity>defaultSchedulers())
        .subscribe(new Observer<NotifiEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                requestCallBack.onError(e.getMessage());
            }

            @Override
            public void onNext(NotifiEntity s) {
                // The string is handed to onError as is, so the caller sees the message text
                // ResponseUtil returned.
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
