/*
 * Holds a list of book groups, each with a type string, an int review value and its books. Each
 * book has an id, a name and an image. getData returns the stored list itself, and null when
 * nothing filled it.
 */
package com.elnora.dorrerex.mvp.entity;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class BooksEntity extends BaseEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    /**
     * Serializable along with Book, so a whole group, books included, can be put into a Bundle or
     * Intent extra.
     */
    public static class DataEntity implements Serializable {
        String type;
        int review;
        ArrayList<Book> books;

        public String getType() {
            return type;
        }

        public int getReview() {
            return review;
        }

        public ArrayList<Book> getBooks() {
            return books;
        }

        public static class Book implements Serializable {
            int id;
            String name;
            String image;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
