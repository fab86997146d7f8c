/*
 * Fetches coming-soon content through the interactor. After the base class's success handling
 * runs, it delivers the ComingSoonEntity to the view's getComingSoonCompleted.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.ComingSoonEntity;
import com.elnora.dorrerex.mvp.interactor.ComingSoonInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.ComingSoonInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.ComingSoonView;

import javax.inject.Inject;

public class ComingSoonPresenterImpl extends BasePresenterImpl<ComingSoonView,ComingSoonEntity> {

    private ComingSoonInteractor mComingSoonInteractorImpl;

    @Inject
    public ComingSoonPresenterImpl(ComingSoonInteractorImpl mComingSoonInteractorImpl) {
        this.mComingSoonInteractorImpl=mComingSoonInteractorImpl;
        // Set here so reqType is already 30 before getcomingSoon starts a request.
        reqType=30;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    /**
     * Takes no arguments. The subscription the interactor returns is kept in the inherited
     * mSubscription.
     */
    public void getcomingSoon(){
        mSubscription=mComingSoonInteractorImpl.getComingSoon(this);
    }

    @Override
    public void success(ComingSoonEntity o) {
        super.success(o);
        mView.getComingSoonCompleted(o);
    }
}
