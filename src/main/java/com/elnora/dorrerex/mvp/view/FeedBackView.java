/*
 * Callback through which a screen receives the result of sending feedback, as a BaseEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface FeedBackView extends BaseView {
    void feedBackCompleted(BaseEntity baseEntity);
}
