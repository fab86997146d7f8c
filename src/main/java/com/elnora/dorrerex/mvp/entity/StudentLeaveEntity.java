/*
 * Lists leave rows per student: a name, an avatar, an int total_time, course_time and supply_time
 * strings, and an int supply.
 */
package com.elnora.dorrerex.mvp.entity;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class StudentLeaveEntity extends BaseEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        String student_name;
        String student_avatar;
        /**
         * total_time is an int while course_time and supply_time are strings, so they cannot be
         * compared or summed without parsing.
         */
        int total_time;
        String course_time;
        String supply_time;
        int supply;

        public String getStudent_name() {
            return student_name;
        }

        public String getStudent_avatar() {
            return student_avatar;
        }

        public int getTotal_time() {
            return total_time;
        }

        public String getCourse_time() {
            return course_time;
        }

        public String getSupply_time() {
            return supply_time;
        }

        public int getSupply() {
            return supply;
        }
    }
}
