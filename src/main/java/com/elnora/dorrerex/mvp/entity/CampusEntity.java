/*
 * Describes a list of campus entries. Each entry has a homework name, a student and teacher with
 * header images, a score, a like count, an is_good flag, content strings and page data. Only good
 * and is_good have setters, so a like can change on an entry in place without reloading the list.
 * Getters return the stored objects themselves.
 */
package com.elnora.dorrerex.mvp.entity;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class CampusEntity extends BaseEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        int campuslist_id;
        int type;
        double score;
        int good;
        /**
         * An int flag here, while CardEntity keeps its is_good as a boolean, so code copying
         * between the two must convert.
         */
        int is_good;
        /**
         * Kept as the string that was received; nothing in this class parses it.
         */
        String time;
        Homework homework;
        Student student;
        Teacher teacher;
        ArrayList<String> homework_content;
        /**
         * Shares MyCollectionEntity's PageData type, so that class defines what each item holds.
         */
        ArrayList<MyCollectionEntity.DataEntity.PageData> pagedatas;

        public int getCampuslist_id() {
            return campuslist_id;
        }

        public int getType() {
            return type;
        }

        public double getScore() {
            return score;
        }

        public int getGood() {
            return good;
        }

        public void setGood(int good) {
            this.good = good;
        }

        public int getIs_good() {
            return is_good;
        }

        public void setIs_good(int is_good) {
            this.is_good = is_good;
        }

        public String getTime() {
            return time;
        }

        public Homework getHomework() {
            return homework;
        }

        public Student getStudent() {
            return student;
        }

        public Teacher getTeacher() {
            return teacher;
        }

        public ArrayList<String> getHomework_content() {
            return homework_content;
        }

        public ArrayList<MyCollectionEntity.DataEntity.PageData> getPagedatas() {
            return pagedatas;
        }

        public static class Homework implements Serializable {
            String name;

            public String getName() {
                return name;
            }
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

        public static class Teacher implements Serializable {
            String header_img;

            public String getHeader_img() {
                return header_img;
            }
        }
    }
}
