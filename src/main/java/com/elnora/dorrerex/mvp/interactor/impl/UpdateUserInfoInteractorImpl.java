/*
 * Sends an update-user-info request built from a map of fields and reports the outcome through one
 * RequestCallBack. The observable runs on the schedulers from TransformUtils.defaultSchedulers.
 * The returned Subscription lets the caller cancel the request. ResponseUtil.processResponse
 * decides whether a delivered BaseEntity counts as success, and network failures go to the same
 * onError method as rejected replies.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.UpdateUserInfoInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class UpdateUserInfoInteractorImpl implements UpdateUserInfoInteractor<BaseEntity> {
    @Inject
    public UpdateUserInfoInteractorImpl() {
    }

    /**
     * The map is handed unchanged to the Retrofit call, so its keys and values decide what is
     * sent.
     */
    @Override
    public Subscription updateUserInfo(final RequestCallBack<BaseEntity> callBack, HashMap<String, Object> map) {
        return RetrofitManager.getInstance(9)
                .updateUserInfo(map)
                .compose(TransformUtils.<BaseEntity>defaultSchedulers())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures report only the exception's message, which can
                        // be null.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        String errorMessage = ResponseUtil.processResponse(baseEntity);
                        // An empty processed message means the reply is accepted; otherwise the
                        // message is forwarded as the error.
                        if (CheckValidUtil.isEmptyString(errorMessage)) {
                            callBack.success(baseEntity);
                        } else {
                            callBack.onError(errorMessage);
                        }
                    }
                });
    }
}
