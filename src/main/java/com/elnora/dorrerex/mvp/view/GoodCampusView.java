/*
 * Callback through which a screen receives the result of a campus good action, as a BaseEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface GoodCampusView extends BaseView {
    void goodCampusCompleted(BaseEntity baseEntity);
}
