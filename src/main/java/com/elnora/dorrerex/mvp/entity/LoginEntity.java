/*
 * Wraps one DataEntity whose only field is an access_token string, read through
 * getData().getAccess_token(); either step can yield null.
 */
package com.elnora.dorrerex.mvp.entity;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

import java.io.Serializable;

public class LoginEntity extends BaseEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        String access_token;

        public String getAccess_token() {
            return access_token;
        }
    }
}
