/*
 * Callback through which a screen receives the result of a leave request, as a BaseEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface DoLeaveView extends BaseView{
    void doLeave(BaseEntity baseEntity);
}
