/*
 * Callback through which a screen receives the leave list as a LeaveEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.LeaveEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface LeaveView extends BaseView {
    void getLeaveListCompleted(LeaveEntity leaveEntity);
}
