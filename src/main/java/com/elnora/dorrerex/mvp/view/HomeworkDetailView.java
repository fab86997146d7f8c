/*
 * Callback through which a screen receives a homework's details as a HomeworkDetailEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.HomeworkDetailEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface HomeworkDetailView extends BaseView {
    void getHomeworkDetailCompleted(HomeworkDetailEntity homeworkDetailEntity);
}
