/*
 * Holds the punch ranking list. Each entry has an avatar, a name, a class name and an int
 * max_punch. Nothing here sorts the entries, so they keep the order in which they were filled.
 */
package com.elnora.dorrerex.mvp.entity;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class CardRankingEntity extends BaseEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        String avatar;
        String name;
        String class_name;
        int max_punch;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getClass_name() {
            return class_name;
        }

        public int getMax_punch() {
            return max_punch;
        }
    }
}
