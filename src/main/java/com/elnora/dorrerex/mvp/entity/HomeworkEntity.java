/*
 * Holds a list of homework summaries plus a long time on the outer object. Each DataEntity is
 * mostly read-only, but is_read and collect have setters, so a screen can update those two flags
 * on a loaded item in place instead of reloading the list. The nested Teacher, Classroom and
 * Student types carry only the name or image fields shown.
 */
package com.elnora.dorrerex.mvp.entity;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeworkEntity extends BaseEntity {
    long time;
    ArrayList<DataEntity> data;

    public long getTime() {
        return time;
    }

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        int id;
        String name;
        int homework_type;
        String created_at;
        long deadline;
        /**
         * is_read and collect are ints, not booleans, and their setters accept any int value.
         */
        int is_read;
        int collect;
        int homework_status;
        /**
         * score is a double here, whereas the HomeworkTeacherContent referenced below stores its
         * score as a String.
         */
        double score;
        String description;
        String audio_description;
        Teacher teacher;
        Classroom classroom;
        /**
         * Students hold only header_img, so this list yields avatars without names or ids.
         */
        ArrayList<Student> students;
        /**
         * This type is shared with MyCollectionEntity and HomeworkDetailEntity, so all three
         * shapes change together.
         */
        MyCollectionEntity.DataEntity.HomeworkTeacherContent homework_teacher_content;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getHomework_type() {
            return homework_type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public long getDeadline() {
            return deadline;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public int getHomework_status() {
            return homework_status;
        }

        public double getScore() {
            return score;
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

        public Classroom getClassroom() {
            return classroom;
        }

        public ArrayList<Student> getStudents() {
            return students;
        }

        public MyCollectionEntity.DataEntity.HomeworkTeacherContent getHomework_teacher_content() {
            return homework_teacher_content;
        }

        public static class Teacher implements Serializable {
            String header_img;

            public String getHeader_img() {
                return header_img;
            }
        }

        public static class Classroom implements Serializable {
            String name;
            String thumb;

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }
        }

        public static class Student implements Serializable {
            String header_img;

            public String getHeader_img() {
                return header_img;
            }
        }
    }
}
