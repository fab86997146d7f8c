/*
 * Callback through which a screen receives the classes list as a ClassesEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.ClassesEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface ClassesView extends BaseView {
    void getClassedCompleted(ClassesEntity classesEntities);
}
