/*
 * Holds one DataEntity with a list of Integer rgb values and a list of picture strings.
 */
package com.elnora.dorrerex.mvp.entity;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class SkinEntity extends BaseEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        /**
         * The rgb elements are boxed Integers, so unboxing a null element throws
         * NullPointerException.
         */
        ArrayList<Integer> rgb;
        ArrayList<String> picture;

        public ArrayList<Integer> getRgb() {
            return rgb;
        }

        public ArrayList<String> getPicture() {
            return picture;
        }
    }
}
