/*
 * Fetches the coming-soon listing and delivers a ComingSoonEntity to a RequestCallBack.
 * getComingSoon composes the RetrofitManager request with TransformUtils.defaultSchedulers,
 * subscribes, and passes each emitted entity through ResponseUtil.processResponse to choose
 * between success and onError.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.ComingSoonEntity;
import com.elnora.dorrerex.mvp.interactor.ComingSoonInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class ComingSoonInteractorImpl implements ComingSoonInteractor<ComingSoonEntity> {

    @Inject
    public ComingSoonInteractorImpl() {
    }

    @Override
    public Subscription getComingSoon(final RequestCallBack<ComingSoonEntity> callBack) {
        // Each call starts a separate request, and the caller keeps its Subscription in order to
        // cancel it.
        return RetrofitManager.getInstance(30)
                .getComingSoon()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<ComingSoonEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream failures skip processResponse and report only the throwable's
                        // message.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ComingSoonEntity comingSoonEntity) {
                        String err = ResponseUtil.processResponse(comingSoonEntity);
                        // For example, an entity for which processResponse returns an empty string
                        // goes to success; if it returns a message instead, that message goes to
                        // onError.
                        if (CheckValidUtil.isEmptyString(err)) {
                            callBack.success(comingSoonEntity);
                        } else {
                            callBack.onError(err);
                        }
                    }
                });
    }
}
