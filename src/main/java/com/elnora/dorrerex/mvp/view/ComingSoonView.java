/*
 * Callback through which a screen receives coming soon data as a ComingSoonEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.ComingSoonEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface ComingSoonView extends BaseView{
    void getComingSoonCompleted(ComingSoonEntity comingSoonEntity);
}
