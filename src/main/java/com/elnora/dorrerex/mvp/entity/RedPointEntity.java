/*
 * Wraps one DataEntity with two int flags, red_point and is_read_campusList, read only through
 * getters; each is 0 when absent from the source.
 */
package com.elnora.dorrerex.mvp.entity;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

import java.io.Serializable;

public class RedPointEntity extends BaseEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        int red_point;
        int is_read_campusList;

        public int getRed_point() {
            return red_point;
        }

        public int getIs_read_campusList() {
            return is_read_campusList;
        }
    }
}
