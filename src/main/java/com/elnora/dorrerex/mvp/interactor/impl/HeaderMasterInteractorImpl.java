/*
 * Loads a HeaderMasterEntity, with no request arguments, through RetrofitManager and hands it to a
 * RequestCallBack. The request runs through the shared TransformUtils transformer. The Observer
 * validates each entity with ResponseUtil and forwards the entity on an empty error string, or the
 * error text otherwise.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.HeaderMasterEntity;
import com.elnora.dorrerex.mvp.interactor.HeaderMasterInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class HeaderMasterInteractorImpl implements HeaderMasterInteractor<HeaderMasterEntity> {
    @Inject
    public HeaderMasterInteractorImpl() {
    }

    @Override
    public Subscription getHeaderMaster(final RequestCallBack<HeaderMasterEntity> callback) {
        return RetrofitManager.getInstance(12).getHeaderMaster()
                .compose(TransformUtils.<HeaderMasterEntity>defaultSchedulers())
                .subscribe(new Observer<HeaderMasterEntity>() {
                    // Completion is ignored, so if no entity is emitted the callback is never
                    // called.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(HeaderMasterEntity headerMasterEntity) {
                        String errorMsg = ResponseUtil.processResponse(headerMasterEntity);
                        // For example, an empty string from processResponse leads to
                        // success(headerMasterEntity), while text like "x" leads to onError("x").
                        if (CheckValidUtil.isEmptyString(errorMsg)) {
                            callback.success(headerMasterEntity);
                        } else {
                            callback.onError(errorMsg);
                        }
                    }
                });
    }
}
