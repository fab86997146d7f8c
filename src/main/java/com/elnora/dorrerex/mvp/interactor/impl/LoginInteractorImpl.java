/*
 * Sends a login request with an exchange token and a password, and reports the result to a
 * RequestCallBack. The call uses the RetrofitManager instance for 2 and the TransformUtils default
 * transformer. A LoginEntity goes to success only when ResponseUtil returns an empty message.
 * Otherwise that message goes to onError, and so do transport errors.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.LoginEntity;
import com.elnora.dorrerex.mvp.interactor.LoginInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class LoginInteractorImpl implements LoginInteractor<LoginEntity> {

    @Inject
    public LoginInteractorImpl() {
    }

    @Override
    public Subscription login(final RequestCallBack<LoginEntity> callBack, String exchange_token, String password) {
        return RetrofitManager.getInstance(2).login(exchange_token, password)
                .compose(TransformUtils.<LoginEntity>defaultSchedulers())
                .subscribe(new Observer<LoginEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(LoginEntity loginEntity) {
                        // A non-empty string here makes the reply count as a failure, even though
                        // the HTTP request itself went through.
                        String e = ResponseUtil.processResponse(loginEntity);
                        if (CheckValidUtil.isEmptyString(e)){
                            callBack.success(loginEntity);
                        }else {
                            callBack.onError(e);
                        }
                    }
                });
    }
}
