/*
 * Holds a list of cards. Each card has a type, a days count, a creation time string, a like count
 * with a boolean is_good, the student, and share url, title, text and avatar. A card's content
 * lives either in urls or in lessonContent, both set through setters. Getters return the stored
 * objects themselves, so a caller that edits a returned list edits the card.
 */
package com.elnora.dorrerex.mvp.entity;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class CardEntity extends BaseEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    /**
     * The JSON "content" is a list of urls (types 1, 2) or an object (types 3, 4), so it has no
     * field here: CardPresenterImpl reads it by hand into urls or lessonContent.
     */
    public static class DataEntity implements Serializable {
        int id;
        int student_id;
        int type;
        int days;
        String created_at;
        int good;
        /**
         * A boolean here, unlike CampusEntity's int is_good.
         */
        boolean is_good;
        Student student;
        String share_url;
        String share_title;
        String share_text;
        String share_avatar;
        /**
         * urls and lessonContent stay null until set, so code reading a card has to check which of
         * the two its type uses before reading it.
         */
        ArrayList<String> urls;
        LessonContent lessonContent;

        public int getId() {
            return id;
        }

        public int getStudent_id() {
            return student_id;
        }

        public int getType() {
            return type;
        }

        public int getDays() {
            return days;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getGood() {
            return good;
        }

        /**
         * good and is_good are the only server values that can be changed, so a like can be
         * reflected on the card in place.
         */
        public void setGood(int good) {
            this.good = good;
        }

        public boolean isIs_good() {
            return is_good;
        }

        public void setIs_good(boolean is_good) {
            this.is_good = is_good;
        }

        public Student getStudent() {
            return student;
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

        public ArrayList<String> getUrls() {
            return urls;
        }

        public void setUrls(ArrayList<String> urls) {
            this.urls = urls;
        }

        public LessonContent getLessonContent() {
            return lessonContent;
        }

        public void setLessonContent(LessonContent lessonContent) {
            this.lessonContent = lessonContent;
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

        /**
         * Also the JSON sent as the "data" of a read-along or dubbing card, so the field names are
         * the wire names.
         */
        public static class LessonContent implements Serializable {
            /**
             * Images and sound urls are two separate lists; nothing here checks that they have the
             * same length.
             */
            ArrayList<String> imagesOnline;
            ArrayList<String> ossSoundURLs;

            public ArrayList<String> getImagesOnline() {
                return imagesOnline;
            }

            public void setImagesOnline(ArrayList<String> imagesOnline) {
                this.imagesOnline = imagesOnline;
            }

            public ArrayList<String> getOssSoundURLs() {
                return ossSoundURLs;
            }

            public void setOssSoundURLs(ArrayList<String> ossSoundURLs) {
                // Stores the given list itself, so later edits to that list show up in this
                // content.
                this.ossSoundURLs = ossSoundURLs;
            }
        }
    }
}
