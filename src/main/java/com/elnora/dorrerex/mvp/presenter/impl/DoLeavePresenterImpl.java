/*
 * Presenter that passes a leave id and a result value to its interactor and reports the BaseEntity
 * reply to the view's doLeave method, with request type 26 set at construction.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.DoLeaveInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.DoLeaveInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.DoLeaveView;

import javax.inject.Inject;

public class DoLeavePresenterImpl extends BasePresenterImpl<DoLeaveView, BaseEntity>{

    private DoLeaveInteractor mDoLeaveInteractorImpl;

    @Inject
    public DoLeavePresenterImpl(DoLeaveInteractorImpl doLeaveInteractor) {
        mDoLeaveInteractorImpl = doLeaveInteractor;
        reqType = 26;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void DoLeave(int id, int result) {
        // Both ints are forwarded in the same order to doLeave, and the returned subscription
        // overwrites the previous one.
        mSubscription = mDoLeaveInteractorImpl.doLeave(this, id, result);
    }

    @Override
    public void success(BaseEntity result) {
        super.success(result);
        mView.doLeave(result);
    }
}
