/*
 * Callback through which a screen receives one notification's details as a NotifiDetailEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.NotifiDetailEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface NotifiDetailView extends BaseView {
    void getNotifiDetailCompleted(NotifiDetailEntity notifiDetailEntity);
}
