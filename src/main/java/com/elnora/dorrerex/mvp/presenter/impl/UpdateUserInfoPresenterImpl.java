/*
 * Presenter that passes a user-info update map to the injected interactor. Once the base presenter
 * has handled a successful BaseEntity, it forwards that entity to the view's
 * updateUserInfoCompleted callback. updateUserInfo stores the returned subscription in the
 * inherited mSubscription field, so each new call replaces the previous handle.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.UpdateUserInfoInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.UpdateUserInfoInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.UpdateUserInfoView;

import java.util.HashMap;

import javax.inject.Inject;

public class UpdateUserInfoPresenterImpl extends BasePresenterImpl<UpdateUserInfoView, BaseEntity> {

    private UpdateUserInfoInteractor mUpdateUserInfoInteractorImpl;

    @Inject
    public UpdateUserInfoPresenterImpl(UpdateUserInfoInteractorImpl updateUserInfoInteractor) {
        reqType = 9;
        mUpdateUserInfoInteractorImpl = updateUserInfoInteractor;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void updateUserInfo(HashMap<String, Object> requestMap) {
        mSubscription = mUpdateUserInfoInteractorImpl.updateUserInfo(this, requestMap);
    }

    @Override
    public void success(BaseEntity baseEntity) {
        super.success(baseEntity);
        // The base success runs first, so its handling always comes before the view callback;
        // mView must be attached by then or this line throws.
        mView.updateUserInfoCompleted(baseEntity);
    }
}
