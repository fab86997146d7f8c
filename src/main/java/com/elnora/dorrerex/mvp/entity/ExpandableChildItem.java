/*
 * Child row for an expandable list that wraps one LeaveEntity detail record with its own expanded
 * flag; the flag is false until setExpand changes it.
 */
package com.elnora.dorrerex.mvp.entity;

/**
 * 휴가 리스트 확장 하위 목록
 */

public class ExpandableChildItem {
    LeaveEntity.DataEntity.Month.Detail detail;

    boolean isExpand;

    public LeaveEntity.DataEntity.Month.Detail getDetail() {
        return detail;
    }

    public void setDetail(LeaveEntity.DataEntity.Month.Detail detail) {
        this.detail = detail;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
