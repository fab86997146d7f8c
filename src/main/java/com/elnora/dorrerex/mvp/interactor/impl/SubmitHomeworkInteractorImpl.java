/*
 * Submits a homework entry with its id, an attachment id and a score to the RetrofitManager
 * instance for 20, and reports the outcome to a RequestCallBack. The reply is a BaseEntity
 * screened by ResponseUtil. An empty result string means success. Otherwise the string goes to
 * onError, as transport errors do.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.SubmitHomeworkInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class SubmitHomeworkInteractorImpl implements SubmitHomeworkInteractor<BaseEntity> {

    @Inject
    public SubmitHomeworkInteractorImpl(){}

    @Override
    public Subscription submitHomework(final RequestCallBack<BaseEntity> requestCallBack, int homework_id, String attachment_id, double homework_score) {
        return RetrofitManager.getInstance(20).submitHomework(homework_id, attachment_id, homework_score)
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
                // A delivered reply still counts as a failure when this string is non-empty.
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
