/*
 * Presenter that asks its interactor to delete a card by id and hands the BaseEntity reply to the
 * view through delectCardCompleted. Request type 37 is set in the constructor.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.DelCardInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.DelCardInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.DelCardView;

import javax.inject.Inject;

public class DelCardPresenterImpl extends BasePresenterImpl<DelCardView, BaseEntity>{

    private DelCardInteractor mDelCardInteractorImpl;

    @Inject
    public DelCardPresenterImpl(DelCardInteractorImpl delCardInteractor) {
        mDelCardInteractorImpl = delCardInteractor;
        reqType = 37;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void delCard(int cardId) {
        // The card id is passed on as given, and the returned subscription replaces any earlier
        // one held in the field.
        mSubscription = mDelCardInteractorImpl.delCard(this, cardId);
    }

    @Override
    public void success(BaseEntity result) {
        super.success(result);
        mView.delectCardCompleted(result);
    }
}
