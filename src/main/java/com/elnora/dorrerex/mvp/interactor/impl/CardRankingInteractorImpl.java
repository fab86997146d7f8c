/*
 * Fetches the card ranking and delivers a CardRankingEntity to a RequestCallBack. getCardRanking
 * takes no parameters, composes the RetrofitManager stream with TransformUtils.defaultSchedulers,
 * subscribes, and lets the observer decide between success and onError for each emitted entity.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.CardRankingEntity;
import com.elnora.dorrerex.mvp.interactor.CardRankingInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class CardRankingInteractorImpl implements CardRankingInteractor<CardRankingEntity> {

    @Inject
    public CardRankingInteractorImpl() {
    }

    @Override
    public Subscription getCardRanking(final RequestCallBack<CardRankingEntity> callBack) {
        // The returned Subscription is the caller's handle for cancelling delivery.
        return RetrofitManager.getInstance(32)
                .getCardRanking()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<CardRankingEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors go straight to onError as message text, without the
                        // response check.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(CardRankingEntity cardRankingEntity) {
                        String err = ResponseUtil.processResponse(cardRankingEntity);
                        // Example: a non-empty processResponse result sends that text to onError,
                        // and the entity is not delivered.
                        if (CheckValidUtil.isEmptyString(err)) {
                            callBack.success(cardRankingEntity);
                        } else {
                            callBack.onError(err);
                        }
                    }
                });
    }
}
