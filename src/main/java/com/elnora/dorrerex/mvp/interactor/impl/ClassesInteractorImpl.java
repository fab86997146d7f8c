/*
 * Fetches the class list and hands a ClassesEntity to a RequestCallBack. getClasses composes the
 * RetrofitManager request with TransformUtils.defaultSchedulers and subscribes; the observer
 * reports stream failures as message text and validates each entity with ResponseUtil before
 * calling success.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.ClassesEntity;
import com.elnora.dorrerex.mvp.interactor.ClassesInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class ClassesInteractorImpl implements ClassesInteractor<ClassesEntity> {

    @Inject
    public ClassesInteractorImpl() {
    }

    @Override
    public Subscription getClasses(final RequestCallBack<ClassesEntity> callBack) {
        // Unsubscribing the returned Subscription stops any callbacks still pending.
        return RetrofitManager.getInstance(10)
                .getClasses()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<ClassesEntity>() {
                    // Completion needs no action; results are reported from onNext and onError
                    // only.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ClassesEntity classesEntity) {
                        String err = ResponseUtil.processResponse(classesEntity);
                        // Exactly one of success or onError runs per entity, chosen by whether
                        // CheckValidUtil.isEmptyString accepts the processResponse result.
                        if (CheckValidUtil.isEmptyString(err)) {
                            callBack.success(classesEntity);
                        } else {
                            callBack.onError(err);
                        }
                    }
                });
    }
}
