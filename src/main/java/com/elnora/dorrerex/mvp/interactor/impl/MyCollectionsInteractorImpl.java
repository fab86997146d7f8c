/*
 * Fetches collections data from the RetrofitManager instance for 17 as a raw okhttp ResponseBody
 * and hands it to a RequestCallBack without parsing it. Unlike the entity-based interactors, it
 * runs no ResponseUtil check. Any body that arrives counts as success, and only transport errors
 * reach onError.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.interactor.MyCollectionsInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.Subscription;

public class MyCollectionsInteractorImpl implements MyCollectionsInteractor<ResponseBody> {

    @Inject
    public MyCollectionsInteractorImpl(){}

    @Override
    public Subscription getMyCollections(final RequestCallBack<ResponseBody> requestCallBack) {
        return RetrofitManager.getInstance(17).getMyCollections()
        .compose(TransformUtils.<ResponseBody>defaultSchedulers())
        .subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                requestCallBack.onError(e.getMessage());
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // The body is passed on unread, so the callback is left to read and close it.
                requestCallBack.success(responseBody);
            }

        });
    }
}
