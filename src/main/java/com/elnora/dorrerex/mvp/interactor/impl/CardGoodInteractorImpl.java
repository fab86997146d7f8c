/*
 * Sends a request for one card id and reports the outcome to a RequestCallBack. cardGood passes
 * cardId unchanged to RetrofitManager, composes TransformUtils.defaultSchedulers, and subscribes;
 * the observer sends stream failures to onError and checks each BaseEntity before choosing success
 * or onError.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.CardGoodInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class CardGoodInteractorImpl implements CardGoodInteractor<BaseEntity> {

    @Inject
    public CardGoodInteractorImpl() {
    }

    @Override
    public Subscription cardGood(final RequestCallBack<BaseEntity> callBack, int cardId) {
        // Each call issues its own request; unsubscribing the returned Subscription stops further
        // callbacks.
        return RetrofitManager.getInstance(36)
                .cardGood(cardId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        String err = ResponseUtil.processResponse(baseEntity);
                        // The entity counts as a success only when CheckValidUtil.isEmptyString
                        // accepts the processResponse result; any other result is passed to
                        // onError as the message.
                        if (CheckValidUtil.isEmptyString(err)) {
                            callBack.success(baseEntity);
                        } else {
                            callBack.onError(err);
                        }
                    }
                });
    }
}
