/*
 * Fetches one page of a student's leave records through the interactor and passes the
 * StudentLeaveEntity to the view.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.StudentLeaveEntity;
import com.elnora.dorrerex.mvp.interactor.StudentLeaveInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.StudentLeaveInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.StudentLeaveView;

import javax.inject.Inject;

public class StudentLeavePresenterImpl extends
        BasePresenterImpl<StudentLeaveView, StudentLeaveEntity> {

    private StudentLeaveInteractor mStudentLeaveInteractorImpl;

    @Inject
    public StudentLeavePresenterImpl(StudentLeaveInteractorImpl interactor) {
        mStudentLeaveInteractorImpl = interactor;
        // reqType is set once to 44 and is not changed per call.
        reqType = 44;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void getStudentLeave(int studentId, int pageNumber) {
        // pageNumber goes to the interactor unchanged, so paging is decided there, and each call
        // replaces the stored subscription.
        mSubscription = mStudentLeaveInteractorImpl.getStudentLeave(this, studentId, pageNumber);
    }

    @Override
    public void success(StudentLeaveEntity entity) {
        super.success(entity);
        // The view is notified after the base success handler has run.
        mView.getStudentLeaveCompleted(entity);
    }

}
