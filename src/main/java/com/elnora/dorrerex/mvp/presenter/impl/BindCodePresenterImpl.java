/*
 * Presenter that sends a verify code to be bound through its interactor and passes a successful
 * BaseEntity to the view's bindCodeCompleted. It serves as the interactor's callback and keeps the
 * returned Subscription in mSubscription. Failures are handled by the inherited onError.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.BindCodeInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.BindCodeInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.BindCodeView;

import javax.inject.Inject;

public class BindCodePresenterImpl extends BasePresenterImpl<BindCodeView, BaseEntity> {

    private BindCodeInteractor mBindCodeInteractorImpl;

    @Inject
    public BindCodePresenterImpl(BindCodeInteractorImpl bindCodeInteractorImpl) {
        this.mBindCodeInteractorImpl = bindCodeInteractorImpl;
        // reqType 3 is stored in the inherited field for the base class to use.
        this.reqType = 3;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void bindCode(String verifyCode) {
        // Overwrites any earlier subscription reference with the new request's.
        mSubscription = mBindCodeInteractorImpl.bindCode(this, verifyCode);
    }

    @Override
    public void success(BaseEntity baseEntity) {
        super.success(baseEntity);
        // The view is called after the base success handling has run.
        mView.bindCodeCompleted(baseEntity);
    }
}
