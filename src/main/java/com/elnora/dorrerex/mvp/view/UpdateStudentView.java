/*
 * Callback through which a screen receives the result of updating a student, as a BaseEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface UpdateStudentView extends BaseView {
    void updateStudentCompleted(BaseEntity baseEntity);
}
