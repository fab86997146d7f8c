/*
 * Callback through which a screen receives the result of deleting a card, as a BaseEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface DelCardView extends BaseView {
    void delectCardCompleted(BaseEntity baseEntity);
}
