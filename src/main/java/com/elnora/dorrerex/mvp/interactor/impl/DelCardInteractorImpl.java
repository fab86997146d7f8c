/*
 * Sends a delete request for a console_course_id through RetrofitManager and reports it to a
 * RequestCallBack. The call uses the shared TransformUtils transformer. Its Observer runs each
 * BaseEntity through ResponseUtil, so that only an empty error string counts as success.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.DelCardInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class DelCardInteractorImpl implements DelCardInteractor<BaseEntity> {
    @Inject
    public DelCardInteractorImpl() {
    }

    @Override
    public Subscription delCard(final RequestCallBack<BaseEntity> callback, int console_course_id) {
        return RetrofitManager.getInstance(37).delCard(console_course_id)
                .compose(TransformUtils.<BaseEntity>defaultSchedulers())
                .subscribe(new Observer<BaseEntity>() {

                    // Completion reports nothing, so a stream that ends without a value leaves the
                    // callback uncalled.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        String errorMgs = ResponseUtil.processResponse(baseEntity);
                        // Non-empty text, whatever its content, is forwarded to onError and the
                        // entity is not delivered.
                        if (CheckValidUtil.isEmptyString(errorMgs)) {
                            callback.success(baseEntity);
                        } else {
                            callback.onError(errorMgs);
                        }
                    }
                });
    }
}
