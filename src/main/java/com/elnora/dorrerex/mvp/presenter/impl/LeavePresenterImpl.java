/*
 * Requests the leave list through the injected interactor and passes the parsed LeaveEntity
 * straight to the view once the interactor reports success.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.LeaveEntity;
import com.elnora.dorrerex.mvp.interactor.LeaveInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.LeaveInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.LeaveView;

import javax.inject.Inject;

public class LeavePresenterImpl extends BasePresenterImpl<LeaveView, LeaveEntity> {
  private LeaveInteractor mLeaveInteractorImpl;

  @Inject
  public LeavePresenterImpl(LeaveInteractorImpl leaveInteractorImpl) {
    mLeaveInteractorImpl = leaveInteractorImpl;
    // Every instance carries reqType 25 into the base presenter.
    reqType = 25;
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  /**
   * 请假列表
   */
  public void getLeaveList() {
    mSubscription = mLeaveInteractorImpl.getLeaveList(this);
  }

  @Override
  public void success(LeaveEntity leaveEntity) {
    super.success(leaveEntity);
    // The base handling runs first, then the view receives the entity unchanged.
    mView.getLeaveListCompleted(leaveEntity);
  }
}
