/*
 * Presenter that asks its interactor for a teacher's course list and forwards the CourseDataEntity
 * result to the view. The constructor sets the inherited request type to 5, getCourseList starts
 * the request with this presenter as the callback, and success relays the answer.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.CourseDataEntity;
import com.elnora.dorrerex.mvp.interactor.CourseListInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.CourseListInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.CourseListView;

import javax.inject.Inject;

public class CourseListImpl extends BasePresenterImpl<CourseListView, CourseDataEntity> {

    private CourseListInteractor mCourseListInteractorImpl;

    @Inject
    public CourseListImpl(CourseListInteractorImpl courseListInteractor) {
        mCourseListInteractorImpl = courseListInteractor;
        reqType = 5;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void getCourseList(int teacher_id) {
        // Each call replaces the stored subscription, so the field holds only the latest request.
        mSubscription = mCourseListInteractorImpl.getCourseList(this, teacher_id);
    }

    @Override
    public void success(CourseDataEntity result) {
        super.success(result);
        mView.getCourseListCompleted(result);
    }

}
