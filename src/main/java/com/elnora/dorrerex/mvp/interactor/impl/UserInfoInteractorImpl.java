/*
 * Fetches the user's info as a UserInfoEntity and hands the result to a RequestCallBack. The
 * Retrofit observable is run on the schedulers from TransformUtils.defaultSchedulers, and its
 * Subscription is returned for cancellation. A delivered entity is first passed through
 * ResponseUtil.processResponse: an empty message leads to success, and any other text or a thrown
 * failure leads to onError.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.UserInfoEntity;
import com.elnora.dorrerex.mvp.interactor.UserInfoInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class UserInfoInteractorImpl implements UserInfoInteractor<UserInfoEntity> {

    @Inject
    public UserInfoInteractorImpl() {
    }

    @Override
    public Subscription getUserInfo(final RequestCallBack<UserInfoEntity> callBack) {

        // Nothing is requested until the chain is subscribed at its end, so the Subscription
        // represents the live request.
        return RetrofitManager.getInstance(4)
                .getUserInfo()
                .compose(TransformUtils.<UserInfoEntity>defaultSchedulers())
                .subscribe(new Observer<UserInfoEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the exception's message reaches the callback, and it may be null.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(UserInfoEntity userInfoEntity) {
                        String errorMessage = ResponseUtil.processResponse(userInfoEntity);
                        // Success needs an empty processed message. A non-empty one is forwarded
                        // as the error text, even though an entity was received.
                        if (CheckValidUtil.isEmptyString(errorMessage)) {
                            callBack.success(userInfoEntity);
                        } else {
                            callBack.onError(errorMessage);
                        }
                    }
                });
    }
}
