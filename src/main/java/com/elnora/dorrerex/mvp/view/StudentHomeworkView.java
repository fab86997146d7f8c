/*
 * Callback through which a screen receives a student's homework as a HomeworkEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.HomeworkEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface StudentHomeworkView extends BaseView {
    void getStudentHomeworkCompleted(HomeworkEntity stuHomework);
}
