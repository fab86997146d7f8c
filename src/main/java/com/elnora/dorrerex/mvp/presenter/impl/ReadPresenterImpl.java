/*
 * Marks one item as read by id through the injected interactor. It passes the plain BaseEntity
 * reply to the view after the base success handling, and sets reqType 15 for every instance.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.ReadInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.ReadInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.ReadView;

import javax.inject.Inject;

public class ReadPresenterImpl extends BasePresenterImpl<ReadView, BaseEntity> {
    private ReadInteractor mReadInteractorImpl;

    @Inject
    public ReadPresenterImpl(ReadInteractorImpl readInteractorImpl) {
        mReadInteractorImpl = readInteractorImpl;
        reqType = 15;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 已读
     */
    public void read(int id) {
        // The returned subscription replaces any earlier one kept in the inherited mSubscription
        // field.
        mSubscription = mReadInteractorImpl.read(this,id);
    }

    @Override
    public void success(BaseEntity entity) {
        super.success(entity);
        // The view receives the base entity unchanged, after super.success has run.
        mView.readCompleted(entity);
    }
}
