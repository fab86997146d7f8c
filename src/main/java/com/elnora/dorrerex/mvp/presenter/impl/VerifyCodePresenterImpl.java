/*
 * Presenter that requests a verification code for a phone number through the injected interactor.
 * After the base class handles a successful BaseEntity, it reports that entity to the view through
 * getVerifyCodeCompleted.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.VerifyCodeInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.VerifyCodeInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.VerifyCodeView;

import javax.inject.Inject;

public class VerifyCodePresenterImpl extends BasePresenterImpl<VerifyCodeView, BaseEntity> {

    private VerifyCodeInteractor mVerifyCodeInteractorImpl;

    @Inject
    public VerifyCodePresenterImpl(VerifyCodeInteractorImpl verifyCodeInteractor) {
        reqType = 1;
        mVerifyCodeInteractorImpl = verifyCodeInteractor;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void getVerifyCode(String phoneNum) {
        // The returned subscription overwrites mSubscription, so only the latest request's handle
        // is kept here.
        mSubscription = mVerifyCodeInteractorImpl.getVerifyCode(this, phoneNum);
    }

    @Override
    public void success(BaseEntity baseEntity) {
        super.success(baseEntity);
        mView.getVerifyCodeCompleted(baseEntity);
    }
}
