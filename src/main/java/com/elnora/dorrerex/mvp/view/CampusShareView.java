/*
 * Callback through which a screen receives the result of sharing to campus, as a BaseEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface CampusShareView extends BaseView {
    void shareCampusCompleted(BaseEntity baseEntity);
}
