/*
 * Sends a share request for a campus item by id and reports the base response to the view through
 * shareCampusCompleted.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.CampusShareInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.CampusShareInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.CampusShareView;

import javax.inject.Inject;

public class ShareCampusPresenterImpl extends BasePresenterImpl<CampusShareView, BaseEntity> {

    private CampusShareInteractor mShareCampusInteractorImpl;

    @Inject
    public ShareCampusPresenterImpl(CampusShareInteractorImpl interactor) {
        mShareCampusInteractorImpl = interactor;
        // reqType is fixed at 27 here, unlike presenters that store a per-call value in it.
        reqType = 27;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void shareCampus(int id) {
        // The id goes to the interactor unchanged, and the returned subscription replaces any
        // earlier one held in mSubscription.
        mSubscription = mShareCampusInteractorImpl.shareCampus(this, id);
    }

    @Override
    public void success(BaseEntity entity) {
        super.success(entity);
        // The view is notified only after the base success handler has run.
        mView.shareCampusCompleted(entity);
    }
}
