/*
 * Callback through which a screen receives a student's leave records as a StudentLeaveEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.StudentLeaveEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface StudentLeaveView extends BaseView{
    void getStudentLeaveCompleted(StudentLeaveEntity studentLeaveEntity);
}
