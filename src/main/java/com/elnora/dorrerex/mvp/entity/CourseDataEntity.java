/*
 * Holds a list of courses. Each course has an id, a name, a cover image, a start time string, a
 * teacher with name and header image, and a pivot holding is_read and is_leave int flags.
 */
package com.elnora.dorrerex.mvp.entity;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseDataEntity extends BaseEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        int id;
        String name;
        String cover_image;
        /**
         * Kept as the string that was received; nothing here turns it into a date.
         */
        String start_time;
        Teacher teacher;
        Pivot pivot;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover_image() {
            return cover_image;
        }

        public String getStart_time() {
            return start_time;
        }

        public Teacher getTeacher() {
            return teacher;
        }

        public Pivot getPivot() {
            return pivot;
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

        /**
         * Of the two pivot flags, only is_read has a setter, so a course can be marked read in
         * place while is_leave stays as received.
         */
        public static class Pivot implements Serializable {
            int is_read;
            int is_leave;

            public int getIs_read() {
                return is_read;
            }

            public void setIs_read(int is_read) {
                this.is_read = is_read;
            }

            public int getIs_leave() {
                return is_leave;
            }
        }
    }
}
