/*
 * Callback through which a screen receives a course's details as a CourseDetailEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.CourseDetailEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface CourseDetailView extends BaseView {
    void getCourseDetailCompleted(CourseDetailEntity courseDetailEntities);
}
