/*
 * Copies the fields a homework detail view needs from two different source entities into a fresh
 * BasicHomeworkDetailEntity; each source has its own mapping, and fields a source lacks stay at
 * their defaults.
 */
package com.elnora.dorrerex.utils;

import com.elnora.dorrerex.mvp.entity.BasicHomeworkDetailEntity;
import com.elnora.dorrerex.mvp.entity.HomeworkEntity;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;

public class HomeworkUtils {

    public static BasicHomeworkDetailEntity getBasicByMyCollection(MyCollectionEntity.DataEntity data) {
        BasicHomeworkDetailEntity basic = new BasicHomeworkDetailEntity();
        basic.setName(data.getName());
        basic.setHomework_teacher_content(data.getHomework_teacher_content());
        // Student is optional here; when it is absent the student name is left unset rather than
        // failing.
        if (data.getStudent() != null)
            basic.setStudent_name(data.getStudent().getName());
        basic.setScore(data.getScore());
        basic.setType(data.getType());
        basic.setHomework_id(data.getId());
        return basic;
    }


    public static BasicHomeworkDetailEntity getBasicByHomeworkDetail(HomeworkEntity.DataEntity data) {
        BasicHomeworkDetailEntity basic = new BasicHomeworkDetailEntity();
        basic.setName(data.getName());
        basic.setHomework_teacher_content(data.getHomework_teacher_content());
        basic.setScore(data.getScore());
        basic.setType(data.getHomework_type());
        basic.setHomework_id(data.getId());
        basic.setDescription(data.getDescription());
        basic.setAudio_description(data.getAudio_description());
        // Teacher is read without a null check, so this source must carry a teacher.
        basic.setHeader(data.getTeacher().getHeader_img());
        return basic;
    }
}
