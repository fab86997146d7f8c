/*
 * Callback through which a screen receives user info as a UserInfoEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.UserInfoEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface UserInfoView extends BaseView {
    void getUserInfoCompleted(UserInfoEntity myEntity);
}
