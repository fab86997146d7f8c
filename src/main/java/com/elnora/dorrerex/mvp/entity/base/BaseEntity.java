package com.elnora.dorrerex.mvp.entity.base;

import java.io.Serializable;

/**
 * Envelope shared by every response: status 200 means success, msg is the text shown otherwise.
 */
public class BaseEntity implements Serializable {
    int status;
    String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
