/*
 * Callback through which a screen receives the result of submitting homework, as a BaseEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface SubmitHomeworkView extends BaseView {
    void submitHomeworkCompleted(BaseEntity baseEntity);
}
