/*
 * Requests the notification list through the injected interactor and forwards the parsed
 * NotifiEntity to the view once the interactor reports success.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.NotifiEntity;
import com.elnora.dorrerex.mvp.interactor.NotifiInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.NotifiInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.NotifiView;

import javax.inject.Inject;

public class NotifiPresenterImpl extends BasePresenterImpl<NotifiView, NotifiEntity> {
    private NotifiInteractor mNotifiInteractorImpl;

    @Inject
    public NotifiPresenterImpl(NotifiInteractorImpl notifiInteractorImpl) {
        mNotifiInteractorImpl = notifiInteractorImpl;
        // Every instance carries reqType 14 into the base presenter.
        reqType = 14;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 消息列表
     */
    public void getNotifi() {
        mSubscription = mNotifiInteractorImpl.getNotifi(this);
    }

    @Override
    public void success(NotifiEntity notifiEntity) {
        super.success(notifiEntity);
        // The base handling runs first, then the view receives the entity unchanged.
        mView.getNotificationCompleted(notifiEntity);
    }
}
