/*
 * Callback through which a screen receives the notification list as a NotifiEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.NotifiEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface NotifiView extends BaseView {
    void getNotificationCompleted(NotifiEntity notificationListsBeen);
}
