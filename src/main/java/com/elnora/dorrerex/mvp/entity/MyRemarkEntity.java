/*
 * Lists remarks, each with content text, a created_at string and a nested Teacher giving a name
 * and header_img.
 */
package com.elnora.dorrerex.mvp.entity;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class MyRemarkEntity extends BaseEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        String content;
        String created_at;
        /**
         * teacher is a separate object that stays null when absent, so check it before reading its
         * name or image.
         */
        Teacher teacher;

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public Teacher getTeacher() {
            return teacher;
        }

        public static class Teacher implements Serializable {
            String name;
            String header_img;

            public String getName() {
                return name;
            }

            public String getHeader_img() {
                return header_img;
            }
        }
    }
}
