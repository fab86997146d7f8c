/*
 * Describes one homework in detail. The outer object adds a long time next to the envelope, and
 * DataEntity holds the task's settings, teacher, page items, submitted media, teacher feedback,
 * student scores and share fields. Page items and feedback reuse the PageData and
 * HomeworkTeacherContent types nested in MyCollectionEntity, so changing those classes changes
 * this shape too.
 */
package com.elnora.dorrerex.mvp.entity;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeworkDetailEntity extends BaseEntity {
    /**
     * time sits on the outer object, not in DataEntity, so read it from the wrapper before
     * unwrapping data.
     */
    long time;
    DataEntity data;

    public long getTime() {
        return time;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        String name;
        int type;
        int status;
        int homework_status;
        long deadline;
        String description;
        String audio_description;
        Teacher teacher;
        /**
         * Each PageData holds a page_data string plus a settable list of Data items, so detail
         * pages share their item type with MyCollectionEntity.
         */
        ArrayList<MyCollectionEntity.DataEntity.PageData> pagedatas;
        String video_homework;
        ArrayList<String> photos_homework;
        ArrayList<String> homework_content;
        /**
         * number is a double and is not rounded here, so display formatting is left to the caller.
         */
        double number;
        MyCollectionEntity.DataEntity.HomeworkTeacherContent homework_teacher_content;
        ArrayList<Student> students;
        String share_url;
        String share_title;
        String share_text;
        /**
         * The four share_ strings are independent and none is checked for presence, so any of them
         * may be null.
         */
        String share_avatar;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public int getHomework_status() {
            return homework_status;
        }

        public long getDeadline() {
            return deadline;
        }

        public String getDescription() {
            return description;
        }

        public String getAudio_description() {
            return audio_description;
        }

        public Teacher getTeacher() {
            return teacher;
        }

        public ArrayList<MyCollectionEntity.DataEntity.PageData> getPagedatas() {
            return pagedatas;
        }

        public String getVideo_homework() {
            return video_homework;
        }

        public ArrayList<String> getPhotos_homework() {
            return photos_homework;
        }

        public ArrayList<String> getHomework_content() {
            return homework_content;
        }

        public double getNumber() {
            return number;
        }

        public MyCollectionEntity.DataEntity.HomeworkTeacherContent getHomework_teacher_content() {
            return homework_teacher_content;
        }

        public ArrayList<Student> getStudents() {
            return students;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_text() {
            return share_text;
        }

        public String getShare_avatar() {
            return share_avatar;
        }

        public static class Teacher implements Serializable {
            String header_img;

            public String getHeader_img() {
                return header_img;
            }
        }

        /**
         * Each Student has an int id and a double score. getStudents returns the stored ArrayList
         * itself, so a caller that sorts it reorders this object's data.
         */
        public static class Student implements Serializable {
            int student_id;
            String name;
            String avatar;
            double score;

            public int getStudent_id() {
                return student_id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public double getScore() {
                return score;
            }
        }
    }
}
