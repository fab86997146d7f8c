/*
 * Holds the payload of a course detail reply: one DataEntity with a name, cover image, start time,
 * two text contents and four lists of image and video strings, next to the status and msg
 * inherited from BaseEntity. Each getter returns its field exactly as stored, with no conversion.
 */
package com.elnora.dorrerex.mvp.entity;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseDetailEntity extends BaseEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        String name;
        String cover_image;
        String start_time;
        String course_content;
        String live_content;
        /**
         * The list getters return the stored ArrayList itself, so a caller that adds or removes
         * items changes this object. A list absent from the source stays null rather than empty,
         * so check it before iterating.
         */
        ArrayList<String> course_images;
        ArrayList<String> live_images;
        ArrayList<String> course_videos;
        ArrayList<String> live_videos;

        public String getName() {
            return name;
        }

        public String getCover_image() {
            return cover_image;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getCourse_content() {
            return course_content;
        }

        public String getLive_content() {
            return live_content;
        }

        public ArrayList<String> getCourse_images() {
            return course_images;
        }

        public ArrayList<String> getLive_images() {
            return live_images;
        }

        public ArrayList<String> getCourse_videos() {
            return course_videos;
        }

        public ArrayList<String> getLive_videos() {
            return live_videos;
        }
    }
}
