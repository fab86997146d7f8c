/*
 * Requests the detail of one notification by id from the RetrofitManager instance for 29 and
 * reports it to a RequestCallBack. The reply passes through the TransformUtils default
 * transformer. ResponseUtil then decides whether the entity goes to success (empty string) or
 * whether its message goes to onError. Network errors go to onError with the throwable's message.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.NotifiDetailEntity;
import com.elnora.dorrerex.mvp.interactor.NotifiDetailInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class NotifiDetailInteractorImpl implements NotifiDetailInteractor<NotifiDetailEntity> {

    @Inject
    public NotifiDetailInteractorImpl(){}

    @Override
    public Subscription getNotifiDetail(final RequestCallBack<NotifiDetailEntity> requestCallBack, int id) {
        return RetrofitManager.getInstance(29).getNotifiDetail(id)
        .compose(TransformUtils.<NotifiDetailEntity>defaultSchedulers())
        .subscribe(new Observer<NotifiDetailEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                requestCallBack.onError(e.getMessage());
            }

            @Override
            public void onNext(NotifiDetailEntity s) {
                // An empty string from ResponseUtil is the only path to success.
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
