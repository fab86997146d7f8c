/*
 * Requests the remark list through the injected interactor and forwards the parsed MyRemarkEntity
 * to the view after the base success handling.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.MyRemarkEntity;
import com.elnora.dorrerex.mvp.interactor.MyRemarkInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.MyRemarkInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.MyRemarkView;

import javax.inject.Inject;

public class MyRemarkPresenterImpl extends BasePresenterImpl<MyRemarkView, MyRemarkEntity> {
    private MyRemarkInteractor mMyRemarkInteractorImpl;

    @Inject
    public MyRemarkPresenterImpl(MyRemarkInteractorImpl myRemarkInteractorImpl) {
        mMyRemarkInteractorImpl = myRemarkInteractorImpl;
        // Every instance carries reqType 11 into the base presenter.
        reqType = 11;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 我的留言
     */
    public void getMyRemark() {
        mSubscription = mMyRemarkInteractorImpl.getMyRemark(this);
    }

    @Override
       public void success(MyRemarkEntity myRemarkEntity) {
        super.success(myRemarkEntity);
        // The entity reaches the view unchanged, after super.success has run.
        mView.getMyRemarkCompleted(myRemarkEntity);
    }
}
