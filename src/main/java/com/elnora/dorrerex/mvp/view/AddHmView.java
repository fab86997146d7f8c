/*
 * Callback through which a screen receives the result of adding Hm, as a BaseEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface AddHmView extends BaseView {
    void addHmViewCompleted(BaseEntity resultEntity);
}
