/*
 * Loads user info through an interactor. getUserInfo passes this presenter to the interactor as
 * its callback and keeps the returned Subscription in the inherited mSubscription. On success, the
 * base class handles the entity first, and then the view gets it through getUserInfoCompleted.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.UserInfoEntity;
import com.elnora.dorrerex.mvp.interactor.UserInfoInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.UserInfoInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.UserInfoView;

import javax.inject.Inject;

/**
 * Loads the signed-in student's info and hands it to the view.
 */
public class UserInfoPresenterImpl extends BasePresenterImpl<UserInfoView, UserInfoEntity> {

    private UserInfoInteractor mUserInfoInteractorImpl;

    @Inject
    public UserInfoPresenterImpl(UserInfoInteractorImpl userInfoInteractor) {
        // reqType is inherited and is set here, before any request can start.
        reqType = 4;
        mUserInfoInteractorImpl = userInfoInteractor;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void getUserInfo() {
        // A second call overwrites the stored Subscription with the new one.
        mSubscription = mUserInfoInteractorImpl.getUserInfo(this);
    }

    @Override
    public void success(UserInfoEntity userInfoEntity) {
        // The base handling runs before the view callback, so the view sees the entity last.
        super.success(userInfoEntity);
        mView.getUserInfoCompleted(userInfoEntity);
    }
}
