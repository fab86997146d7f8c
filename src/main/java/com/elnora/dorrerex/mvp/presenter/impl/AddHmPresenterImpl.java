/*
 * Presenter for the add-hm request: addHm forwards the text to its interactor with this presenter
 * as the callback. A successful BaseEntity is then handed to the view's addHmViewCompleted. The
 * returned Subscription is kept in the inherited mSubscription field, and error handling is left
 * to the base class.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.AddHmInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.AddHmInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.AddHmView;

import javax.inject.Inject;

/**-----------------------------------------------
 *          reqType = 13
 =======================================
 */
public class AddHmPresenterImpl extends BasePresenterImpl<AddHmView, BaseEntity> {

    private AddHmInteractor mAddHmInteractorImpl;

    @Inject
    public AddHmPresenterImpl(AddHmInteractorImpl addHmInteractorImpl) {
        this.mAddHmInteractorImpl = addHmInteractorImpl;
        // Sets the inherited reqType to 13, and only the base class reads it.
        this.reqType = 13;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void addHm(String hm) {
        // Each call replaces mSubscription, so only the latest request is held.
        mSubscription = mAddHmInteractorImpl.addHm(this, hm);
    }

    @Override
    public void success(BaseEntity baseEntity) {
        // The base success handling runs first, and only then is the view notified.
        super.success(baseEntity);
        mView.addHmViewCompleted(baseEntity);
    }
}
