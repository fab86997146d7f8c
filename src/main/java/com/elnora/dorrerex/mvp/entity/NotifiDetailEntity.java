package com.elnora.dorrerex.mvp.entity;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

public class NotifiDetailEntity extends BaseEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * One message, with the same fields as a list item.
     */
    public static class DataEntity extends NotifiEntity.DataEntity {
    }
}
