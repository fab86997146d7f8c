/*
 * Loads skin data through the interactor and passes the resulting SkinEntity to the view.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.SkinEntity;
import com.elnora.dorrerex.mvp.interactor.SkinInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.SkinInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.SkinView;

import javax.inject.Inject;

public class SkinPresenterImpl extends BasePresenterImpl<SkinView, SkinEntity> {

    private SkinInteractor mSkinInteractorImpl;

    @Inject
    public SkinPresenterImpl(SkinInteractorImpl interactor) {
        mSkinInteractorImpl = interactor;
        // reqType is the constant 31 for all requests made by this presenter.
        reqType = 31;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void skin() {
        // skin() takes no arguments and uses this presenter as the callback for the interactor's
        // response.
        mSubscription = mSkinInteractorImpl.getSkin(this);
    }

    @Override
    public void success(SkinEntity entity) {
        super.success(entity);
        // The base success handler runs before the view sees the entity.
        mView.getSkinCompleted(entity);
    }
}
