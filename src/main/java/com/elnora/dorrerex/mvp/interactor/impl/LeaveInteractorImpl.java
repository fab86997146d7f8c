/*
 * Fetches the leave list over the network and hands the outcome to a RequestCallBack. The request
 * comes from the RetrofitManager instance for 25 and passes through the TransformUtils default
 * transformer. Each LeaveEntity is checked by ResponseUtil before it can reach success. Transport
 * failures and rejected responses both end in onError with a string.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.LeaveEntity;
import com.elnora.dorrerex.mvp.interactor.LeaveInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class LeaveInteractorImpl implements LeaveInteractor<LeaveEntity> {

    @Inject
    public LeaveInteractorImpl(){}

    @Override
    public Subscription getLeaveList(final RequestCallBack<LeaveEntity> requestCallBack) {
        return RetrofitManager.getInstance(25).getLeaveList()
        .compose(TransformUtils.<LeaveEntity>defaultSchedulers())
        .subscribe(new Observer<LeaveEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                 // Throwable.getMessage can return null, so onError must cope with a null message.
                 requestCallBack.onError(e.getMessage());
            }

            @Override
            public void onNext(LeaveEntity leaveEntity) {
                String e = ResponseUtil.processResponse(leaveEntity);
                if (CheckValidUtil.isEmptyString(e)){
                    requestCallBack.success(leaveEntity);
                }else {
                    requestCallBack.onError(e);
                }
            }
        });
    }
}
