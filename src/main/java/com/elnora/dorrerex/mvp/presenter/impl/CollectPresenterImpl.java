/*
 * Sends a collect request for a catalog id with an is_collect flag through the interactor. After
 * base success handling, it reports the BaseEntity reply to the view's collectCompleted.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.CollectInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.CollectInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.CollectView;

import javax.inject.Inject;

public class CollectPresenterImpl extends BasePresenterImpl<CollectView,BaseEntity> {

    private CollectInteractor mCollectInteractorImpl;

    @Inject
    public CollectPresenterImpl(CollectInteractorImpl mCollectInteractorImpl) {
        this.mCollectInteractorImpl=mCollectInteractorImpl;
        reqType= 8;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    /**
     * Both arguments go to the interactor unchanged. The new subscription replaces whatever
     * mSubscription held before.
     */
    public void collect(int catalog_id,int is_collect){
        mSubscription=mCollectInteractorImpl.collect(this,catalog_id,is_collect);
    }

    @Override
    public void success(BaseEntity o) {
        super.success(o);
        mView.collectCompleted(o);
    }
}
