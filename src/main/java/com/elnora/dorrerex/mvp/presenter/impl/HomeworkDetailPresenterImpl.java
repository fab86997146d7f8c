/*
 * Presenter that fetches one homework's details for a teacher by passing both ids to its
 * interactor, and relays the HomeworkDetailEntity result to the view through
 * getHomeworkDetailCompleted. Its constructor sets the inherited request type to 23.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.HomeworkDetailEntity;
import com.elnora.dorrerex.mvp.interactor.HomeworkDetailInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.HomeworkDetailInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.HomeworkDetailView;

import javax.inject.Inject;

public class HomeworkDetailPresenterImpl extends BasePresenterImpl<HomeworkDetailView, HomeworkDetailEntity> {
    private HomeworkDetailInteractor mHomeworkDetailInteractorImpl;

    @Inject
    public HomeworkDetailPresenterImpl(HomeworkDetailInteractorImpl homeworkDetailInteractor) {
        mHomeworkDetailInteractorImpl = homeworkDetailInteractor;
        reqType = 23;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void getHomeworkDetail(int teacher_id, int homework_id) {
        // The teacher id comes before the homework id in the interactor call, so the caller's
        // order is kept; the returned subscription replaces any earlier one.
        mSubscription = mHomeworkDetailInteractorImpl.getHomeworkDetail(this, teacher_id, homework_id);
    }

    @Override
    public void success(HomeworkDetailEntity result) {
        super.success(result);
        mView.getHomeworkDetailCompleted(result);
    }
}
