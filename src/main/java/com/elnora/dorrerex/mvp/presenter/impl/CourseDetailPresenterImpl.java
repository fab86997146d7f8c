/*
 * Requests details for a course id through the interactor. Once the base class has handled
 * success, it forwards the CourseDetailEntity to the view's getCourseDetailCompleted.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.CourseDetailEntity;
import com.elnora.dorrerex.mvp.interactor.CourseDetailInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.CourseDetailInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.CourseDetailView;

import javax.inject.Inject;

public class CourseDetailPresenterImpl extends BasePresenterImpl<CourseDetailView,CourseDetailEntity> {

    private CourseDetailInteractor mCourseDetailInteractorImpl;

    @Inject
    public CourseDetailPresenterImpl(CourseDetailInteractorImpl mCourseDetailInteractorImpl) {
        this.mCourseDetailInteractorImpl=mCourseDetailInteractorImpl;
        // The constructor stores 28 in the inherited reqType, so the value is already set when
        // getCourseDetail runs.
        reqType=28;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    public void getCourseDetail(int course_id){

        // course_id is passed on unchanged. Each new call replaces the subscription kept in
        // mSubscription.
        mSubscription=mCourseDetailInteractorImpl.getCourseDetail(this,course_id);

    }

    @Override
    public void success(CourseDetailEntity o) {
        super.success(o);
        mView.getCourseDetailCompleted(o);
    }
}
