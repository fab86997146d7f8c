/*
 * Fetches campus data and passes the raw OkHttp ResponseBody straight to a RequestCallBack. Unlike
 * the entity-based interactors here, no ResponseUtil check runs, so the callback receives every
 * body the stream emits and must parse it itself.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.interactor.CampusInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.Subscription;

public class CampusInteractorImpl implements CampusInteractor<ResponseBody> {

    @Inject
    public CampusInteractorImpl() {
    }

    @Override
    public Subscription getCampus(final RequestCallBack<ResponseBody> callBack) {
        return RetrofitManager.getInstance(18)
                .getCampus()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The callback owns this body; reading it, and closing it as OkHttp
                        // requires, is left to the callback.
                        callBack.success(responseBody);
                    }
                });
    }
}
