/*
 * Sends a card-good request for a given card id through the interactor. After the base class's
 * success handling, it forwards the BaseEntity result to the view's cardGoodCompleted callback.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.CardGoodInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.CardGoodInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.CardGoodView;

import javax.inject.Inject;

public class CardGoodPresenterImpl extends BasePresenterImpl<CardGoodView,BaseEntity> {

    private CardGoodInteractor mCardGoodInteractorImpl;

    @Inject
    public CardGoodPresenterImpl(CardGoodInteractorImpl mCardGoodInteractorImpl) {
        this.mCardGoodInteractorImpl=mCardGoodInteractorImpl;
        // This is set in the constructor so the inherited reqType value is already 36 before
        // cardGood can issue a request.
        reqType= 36;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    public void cardGood(int cardId){
        mSubscription=mCardGoodInteractorImpl.cardGood(this,cardId);
    }

    @Override
    public void success(BaseEntity o) {
        super.success(o);
        mView.cardGoodCompleted(o);
    }
}
