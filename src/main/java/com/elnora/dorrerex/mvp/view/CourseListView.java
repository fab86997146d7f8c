/*
 * Callback through which a screen receives the course list as a CourseDataEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.CourseDataEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface CourseListView extends BaseView {
    void getCourseListCompleted(CourseDataEntity courseDataEntity);
}
