/*
 * Callback through which a screen receives the result of updating user info, as a BaseEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface UpdateUserInfoView extends BaseView {
    void updateUserInfoCompleted(BaseEntity entity);
}
