/*
 * Submits reply_content for the ask identified by askid through the interactor. After base success
 * handling, it passes the BaseEntity answer to the view's commitCardCompleted.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.interactor.CommitCardInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.CommitCardInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.CommitCardView;

import javax.inject.Inject;

public class CommitCardPresenterImpl extends BasePresenterImpl<CommitCardView,BaseEntity> {

    private CommitCardInteractor mCommitCardInteractorImpl;

    @Inject
    public CommitCardPresenterImpl(CommitCardInteractorImpl mCommitCardInteractorImpl) {
        this.mCommitCardInteractorImpl=mCommitCardInteractorImpl;
        // reqType is fixed at 35 here, before commitCard can issue a request.
        reqType=35;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    /**
     * askid and reply_content are forwarded as given. The returned subscription overwrites
     * mSubscription.
     */
    public void commitCard(int askid,String reply_content){
        mSubscription=mCommitCardInteractorImpl.commitCard(this,askid,reply_content);
    }

    @Override
    public void success(BaseEntity o) {
        super.success(o);
        mView.commitCardCompleted(o);
    }
}
