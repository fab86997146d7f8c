/*
 * Presenter that submits a user's feedback text through its interactor and forwards the BaseEntity
 * reply to the view via feedBackCompleted. The constructor tags its requests with type 15.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.FeedBackInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.FeedBackInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.FeedBackView;

import javax.inject.Inject;

public class FeedBackPresenterImpl extends BasePresenterImpl<FeedBackView, BaseEntity>{

    private FeedBackInteractor mFeedBackInteractorImpl;

    @Inject
    public FeedBackPresenterImpl(FeedBackInteractorImpl feedBackInteractor) {
        mFeedBackInteractorImpl = feedBackInteractor;
        reqType = 15;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void feedBack(int userId, String content) {
        // The user id and content string are handed on as received, and the returned subscription
        // replaces the stored one.
        mSubscription = mFeedBackInteractorImpl.feedBack(this, userId, content);
    }

    @Override
    public void success(BaseEntity result) {
        super.success(result);
        mView.feedBackCompleted(result);
    }
}
