/*
 * Requests the detail of one notification by id through the injected interactor. It passes the
 * resulting NotifiDetailEntity to the view after the base success handling.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.NotifiDetailEntity;
import com.elnora.dorrerex.mvp.interactor.NotifiDetailInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.NotifiDetailInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.NotifiDetailView;

import javax.inject.Inject;

public class NotifiDetailPresenterImpl extends BasePresenterImpl<NotifiDetailView, NotifiDetailEntity> {
    private NotifiDetailInteractor mNotifiDetailInteractorImpl;

    @Inject
    public NotifiDetailPresenterImpl(NotifiDetailInteractorImpl NotifiDetailInteractorImpl) {
        mNotifiDetailInteractorImpl = NotifiDetailInteractorImpl;
        // Every instance carries reqType 29 into the base presenter.
        reqType = 29;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 消息详情
     */
    public void getNotifiDetail(int id) {
        // The id is passed through unchanged, and the subscription replaces any earlier one kept
        // in the inherited field.
        mSubscription = mNotifiDetailInteractorImpl.getNotifiDetail(this,id);
    }

    @Override
    public void success(NotifiDetailEntity notifiDetailEntity) {
        super.success(notifiDetailEntity);
        // The entity reaches the view unchanged, after super.success has run.
        mView.getNotifiDetailCompleted(notifiDetailEntity);
    }
}
