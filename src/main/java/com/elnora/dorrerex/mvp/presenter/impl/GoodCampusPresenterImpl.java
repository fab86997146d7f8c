/*
 * Presenter that sends a campus id to its interactor and passes the BaseEntity reply to the view
 * through goodCampusCompleted. The constructor stores the interactor it is given and sets the
 * inherited request type to 38.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.GoodCampusInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.GoodCampusInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.GoodCampusView;

import javax.inject.Inject;

public class GoodCampusPresenterImpl extends BasePresenterImpl<GoodCampusView, BaseEntity>{

    private GoodCampusInteractor mGoodCampusInteractorImpl;

    @Inject
    public GoodCampusPresenterImpl(GoodCampusInteractorImpl delCardInteractor) {
        mGoodCampusInteractorImpl = delCardInteractor;
        reqType = 38;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void GoodCampus(int campusId) {
        // Starting a request again overwrites the stored subscription with the new one.
        mSubscription = mGoodCampusInteractorImpl.goodCampus(this, campusId);
    }

    @Override
    public void success(BaseEntity result) {
        super.success(result);
        mView.goodCampusCompleted(result);
    }
}
