/*
 * Requests the card ranking through the interactor and keeps the returned subscription in the
 * inherited mSubscription field. After the base class handles success, it passes the
 * CardRankingEntity to the view's getCardRankingCompleted.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.CardRankingEntity;
import com.elnora.dorrerex.mvp.interactor.CardRankingInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.CardRankingInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.CardRankingView;

import javax.inject.Inject;

public class CardRankingPresenterImpl extends BasePresenterImpl<CardRankingView,CardRankingEntity> {

    private CardRankingInteractor mCardRankingInteractorImpl;

    @Inject
    public CardRankingPresenterImpl(CardRankingInteractorImpl mCardRankingInteractorImpl) {
        this.mCardRankingInteractorImpl=mCardRankingInteractorImpl;
        // reqType is fixed at 32 in the constructor, before getCardRanking can start any request.
        reqType=32;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    public void getCardRanking(){
        mSubscription=mCardRankingInteractorImpl.getCardRanking(this);
    }

    @Override
    public void success(CardRankingEntity o) {
        super.success(o);
        mView.getCardRankingCompleted(o);
    }
}
