/*
 * Submits a homework file for a given homework id through the interactor and reports the base
 * response to the view.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.SubmitHomeworkInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.SubmitHomeworkInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.SubmitHomeworkView;

import javax.inject.Inject;

public class SubmitHomeworkPresenterImpl extends BasePresenterImpl<SubmitHomeworkView, BaseEntity> {

    private SubmitHomeworkInteractor mSubmitHomeworkInteractorImpl;

    @Inject
    public SubmitHomeworkPresenterImpl(SubmitHomeworkInteractorImpl interactor) {
        mSubmitHomeworkInteractorImpl = interactor;
        // reqType is fixed at 20 for every submission made by this presenter.
        reqType = 20;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void submitHomework(int homeworkId, String path, double size) {
        // The path and size are forwarded as given, with no checks here, and the new subscription
        // replaces any earlier one in mSubscription.
        mSubscription = mSubmitHomeworkInteractorImpl.submitHomework(this, homeworkId, path, size);
    }

    @Override
    public void success(BaseEntity entity) {
        super.success(entity);
        // submitHomeworkCompleted is called only after the base success handler has run.
        mView.submitHomeworkCompleted(entity);
    }
}
