/*
 * Unlike the list entities, data here is a single object: a tenant string and the upcoming
 * courses. Each course carries only its start_time string, kept as received and never parsed here.
 */
package com.elnora.dorrerex.mvp.entity;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class ComingSoonEntity extends BaseEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        String tenant;
        ArrayList<Course> courses;

        public String getTenant() {
            return tenant;
        }

        public ArrayList<Course> getCourses() {
            return courses;
        }

        public static class Course implements Serializable {
            String start_time;

            public String getStart_time() {
                return start_time;
            }
        }
    }
}
