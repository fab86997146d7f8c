/*
 * Callback through which a screen receives the course schedule as a CourseScheduleEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.CourseScheduleEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface CourseScheduleView extends BaseView{
    void getCourseSchedule(CourseScheduleEntity courseScheduleEntity);
}
