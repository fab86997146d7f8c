/*
 * Sends an update-student request for one pkid and reports the outcome through a single
 * RequestCallBack. The call goes through the shared Retrofit client, runs on the schedulers from
 * TransformUtils.defaultSchedulers, and returns its Subscription so the caller can cancel it. Each
 * reply is checked by ResponseUtil.processResponse before success is reported, and transport
 * failures and server-side errors both arrive through callBack.onError.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.UpdateStudentInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class UpdateStudentInteractorImpl implements UpdateStudentInteractor<BaseEntity> {
    /**
     * Takes no dependencies, so injection needs only this constructor.
     */
    @Inject
    public UpdateStudentInteractorImpl() {
    }

    @Override
    public Subscription updateStudent(final RequestCallBack<BaseEntity> callBack, int pkid) {
        // The request chain only starts running once subscribe is called at its end.
        return RetrofitManager.getInstance(24)
                .updateStudent(pkid)
                .compose(TransformUtils.<BaseEntity>defaultSchedulers())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the throwable's message is passed on, and that message may be null.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        String errorMessage = ResponseUtil.processResponse(baseEntity);
                        // An empty message means the reply is accepted; any other text goes to
                        // onError as the error itself.
                        if (CheckValidUtil.isEmptyString(errorMessage)) {
                            callBack.success(baseEntity);
                        } else {
                            callBack.onError(errorMessage);
                        }
                    }
                });

    }
}
