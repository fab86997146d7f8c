/*
 * Model for a book's chapter list: the outer entity wraps the chapters, and each chapter holds an
 * ID, a name, an image and its pages. The pages reuse the collection entity's page type, so both
 * entities carry the same page shape.
 */
package com.elnora.dorrerex.mvp.entity;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**-------- 책 챕터 및 페이지 정보 모음 ----------*/
public class BookChaptersEntity extends BaseEntity {
    ArrayList<DataEntity> data;

    /**
     * Serializable, but Java serialization of a chapter also needs its page objects to be
     * Serializable; otherwise it throws NotSerializableException.
     */
    public static class DataEntity implements Serializable{
        int chapter_id;
        String chapter_name;
        String chapter_image;
        ArrayList<MyCollectionEntity.DataEntity.PageData> pages;

        public ArrayList<MyCollectionEntity.DataEntity.PageData> getPages() {
            return pages;
        }

        public void setPages(ArrayList<MyCollectionEntity.DataEntity.PageData> pages) {
            this.pages = pages;
        }

        public int getChapter_id() {
            return chapter_id;
        }

        public void setChapter_id(int chapter_id) {
            this.chapter_id = chapter_id;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public void setChapter_name(String chapter_name) {
            this.chapter_name = chapter_name;
        }

        public String getChapter_image() {
            return chapter_image;
        }

        public void setChapter_image(String chapter_image) {
            this.chapter_image = chapter_image;
        }
    }

    public ArrayList<DataEntity> getData() {
        // A null list yields a fresh empty list that is never stored, so adding to the result
        // leaves the entity unchanged.
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(ArrayList<DataEntity> data) {
        this.data = data;
    }
}
