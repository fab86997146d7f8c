/*
 * Presenter that requests the header master data with no arguments and delivers the
 * HeaderMasterEntity result to the view's getHeaderMasterCompleted. The constructor keeps the
 * interactor and sets request type 12, and getHeaderMaster passes this presenter as the callback
 * target.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.HeaderMasterEntity;
import com.elnora.dorrerex.mvp.interactor.HeaderMasterInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.HeaderMasterInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.HeaderMasterView;

import javax.inject.Inject;

public class HeaderMasterPresenterImpl extends BasePresenterImpl<HeaderMasterView, HeaderMasterEntity> {

    private HeaderMasterInteractor mHeaderMasterInteractorImpl;

    @Inject
    public HeaderMasterPresenterImpl(HeaderMasterInteractorImpl headerMasterInteractor) {
        mHeaderMasterInteractorImpl = headerMasterInteractor;
        reqType = 12;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void getHeaderMaster() {
        mSubscription = mHeaderMasterInteractorImpl.getHeaderMaster(this);
    }

    @Override
    public void success(HeaderMasterEntity result) {
        super.success(result);
        // The view is reached through the inherited mView field, which has to be set by the time a
        // result arrives.
        mView.getHeaderMasterCompleted(result);
    }
}
