/*
 * Sends the goodCampus request for a console_course_id through RetrofitManager and reports to a
 * RequestCallBack. The Observable is composed with the shared TransformUtils transformer. Its
 * Observer asks ResponseUtil for an error string from each BaseEntity and calls success when that
 * string is empty, or onError with it otherwise.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.GoodCampusInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class GoodCampusInteractorImpl implements GoodCampusInteractor<BaseEntity> {
    @Inject
    public GoodCampusInteractorImpl() {
    }

    @Override
    public Subscription goodCampus(final RequestCallBack<BaseEntity> callback, int console_course_id) {
        // The caller owns the returned Subscription and unsubscribes through it to stop further
        // callbacks.
        return RetrofitManager.getInstance(38).goodCampus(console_course_id)
                .compose(TransformUtils.<BaseEntity>defaultSchedulers())
                .subscribe(new Observer<BaseEntity>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only e.getMessage() is forwarded, so the callback cannot tell a
                        // transport failure from any other exception.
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
