/*
 * Requests red-point data for one student through the interactor and passes the result to the view
 * together with the student id of the request.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.RedPointEntity;
import com.elnora.dorrerex.mvp.interactor.RedPointInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.RedPointInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.RedPointView;

import javax.inject.Inject;

public class RedPointPresenterImpl extends BasePresenterImpl<RedPointView, RedPointEntity> {

    private RedPointInteractor mRedPointInteractorImpl;

    @Inject
    public RedPointPresenterImpl(RedPointInteractorImpl interactor) {
        mRedPointInteractorImpl = interactor;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void getRedPoint(int studentId) {
        // reqType stores the id of the latest call, because success has no other way to learn
        // which student the response belongs to.
        this.reqType = studentId;
        // Each call replaces mSubscription with the new request's subscription.
        mSubscription = mRedPointInteractorImpl.getRedPoint(this,studentId);
    }

    @Override
    public void success(RedPointEntity entity) {
        super.success(entity);
        // reqType is the id stored by getRedPoint, so getRedPoint(12) ends in
        // getRedPointCompleted(entity, 12).
        mView.getRedPointCompleted(entity,reqType);
    }
}
