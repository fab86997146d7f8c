/*
 * Sends a user name and password through the injected interactor. On success it stores the
 * returned access token in preferences before notifying the view.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.app.Application;
import com.elnora.dorrerex.mvp.entity.LoginEntity;
import com.elnora.dorrerex.mvp.interactor.LoginInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.LoginInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.LoginView;
import com.elnora.dorrerex.utils.PreferenceUtils;

import javax.inject.Inject;

public class LoginPresenterImpl extends BasePresenterImpl<LoginView, LoginEntity> {
    private LoginInteractor mLoginInteractorImpl;

    @Inject
    public LoginPresenterImpl(LoginInteractorImpl loginInteractorImpl) {
        mLoginInteractorImpl = loginInteractorImpl;
        reqType = 2;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 用户登录
     *
     * @param user
     * @param pwd
     */
    public void login(String user, String pwd) {
        mSubscription = mLoginInteractorImpl.login(this, user, pwd);
    }

    @Override
    public void success(LoginEntity loginEntity) {
        super.success(loginEntity);
        // 存储访问令牌
        if (loginEntity!=null){
            // The token is stored under the access_token key with a Bearer prefix, so a token abc
            // is saved as Bearer abc.
            PreferenceUtils.setPrefString(Application.getInstances(), "access_token", "Bearer "+loginEntity.getData().getAccess_token());
        }

        // The view is notified whether or not an entity arrived, so it can receive null.
        mView.loginCompleted(loginEntity);
    }
}
