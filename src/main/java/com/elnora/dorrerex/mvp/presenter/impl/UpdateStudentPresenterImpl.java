/*
 * Sends an update for a student by id through the interactor and passes the base response to the
 * view.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.UpdateStudentInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.UpdateStudentInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.UpdateStudentView;

import javax.inject.Inject;

public class UpdateStudentPresenterImpl extends BasePresenterImpl<UpdateStudentView, BaseEntity> {

    private UpdateStudentInteractor mUpdateStudentInteractorImpl;

    @Inject
    public UpdateStudentPresenterImpl(UpdateStudentInteractorImpl interactor) {
        mUpdateStudentInteractorImpl = interactor;
        // reqType is the constant 24 for all requests from this presenter.
        reqType = 24;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void updateStudent(int id) {
        // The id is forwarded unchanged, and each call overwrites mSubscription with the new
        // request's subscription.
        mSubscription = mUpdateStudentInteractorImpl.updateStudent(this,   id);
    }

    @Override
    public void success(BaseEntity entity) {
        super.success(entity);
        // The view is told of the result after the base success handler has run.
        mView.updateStudentCompleted(entity);
    }
}
