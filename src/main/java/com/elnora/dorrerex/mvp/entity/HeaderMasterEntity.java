/*
 * Wraps a list of DataEntity entries. Each entry has content text, a created_at string, a
 * classname and a nested Student carrying a name and header_img.
 */
package com.elnora.dorrerex.mvp.entity;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class HeaderMasterEntity extends BaseEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        String content;
        String created_at;
        String classname;
        /**
         * Student is a separate Serializable object and stays null when the source gives none, so
         * check it before reading its name or image.
         */
        Student student;

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getClassname() {
            return classname;
        }

        public Student getStudent() {
            return student;
        }

        public static class Student implements Serializable {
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
