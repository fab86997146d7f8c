/*
 * Presenter for the course schedule: getCourseSchedule hands this presenter to the interactor as
 * the callback target, and success passes the returned CourseScheduleEntity on to the view. The
 * constructor marks its requests with inherited request type 6.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.CourseScheduleEntity;
import com.elnora.dorrerex.mvp.interactor.CourseScheduleInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.CourseScheduleInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.CourseScheduleView;

import javax.inject.Inject;

public class CourseScheduleImpl extends BasePresenterImpl<CourseScheduleView, CourseScheduleEntity> {

    private CourseScheduleInteractor mCourseScheduleInteractorImpl;

    @Inject
    public CourseScheduleImpl(CourseScheduleInteractorImpl courseScheduleInteractor) {
        mCourseScheduleInteractorImpl = courseScheduleInteractor;
        reqType = 6;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void getCourseSchedule() {
        mSubscription = mCourseScheduleInteractorImpl.getCourseSchedule(this);
    }

    @Override
    public void success(CourseScheduleEntity result) {
        super.success(result);
        // super.success runs before the view is told, so the base handling of the result comes
        // first.
        mView.getCourseSchedule(result);
    }
}
