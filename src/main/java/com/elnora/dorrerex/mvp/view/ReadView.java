/*
 * Callback through which a screen receives the result of a read action, as a BaseEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface ReadView extends BaseView {
    void readCompleted(BaseEntity baseEntity);
}
