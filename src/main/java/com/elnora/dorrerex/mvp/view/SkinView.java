/*
 * Callback through which a screen receives skin data as a SkinEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.SkinEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface SkinView extends BaseView {
    void getSkinCompleted(SkinEntity skinEntity);
}
