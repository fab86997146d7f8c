/*
 * Model for a list of classes. Each class carries its ID, name, thumbnail, student count and
 * invite code, three double-valued progress figures and an integer current-class marker. The outer
 * entity only wraps the list. getData and getThumb are the only getters that do not return the
 * stored field as it is.
 */
package com.elnora.dorrerex.mvp.entity;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassesEntity extends BaseEntity {
    private ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        // A null list yields a new empty list that is not kept, so callers that add to the result
        // change nothing here; call setData to store a list.
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(ArrayList<DataEntity> data) {
        this.data = data;
    }

    /**
     * Serializable without further requirements, because every field is a primitive or a String.
     */
    public static class DataEntity implements Serializable {
        int class_id;
        String name;
        String thumb;
        int student_total;
        String invite_code;
        double homework_finish_schedule; // 과제 (완수율)
        double finish_schedule; // 진도
        double avg; // 점수
        int current; // 현재 수업중인 반

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumb() {
            // Appends a fixed style query parameter on every read, so the getter and the setter
            // disagree: for a stored "a.png" the getter returns
            // "a.png?x-oss-process=style/oss_default". Passing a getter result back into setThumb
            // appends the suffix a second time.
            return thumb + "?x-oss-process=style/oss_default";
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public int getStudent_total() {
            return student_total;
        }

        public void setStudent_total(int student_total) {
            this.student_total = student_total;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public double getHomework_finish_schedule() {
            return homework_finish_schedule;
        }

        public void setHomework_finish_schedule(double homework_finish_schedule) {
            this.homework_finish_schedule = homework_finish_schedule;
        }

        public double getFinish_schedule() {
            return finish_schedule;
        }

        public void setFinish_schedule(double finish_schedule) {
            this.finish_schedule = finish_schedule;
        }

        public double getAvg() {
            return avg;
        }

        public void setAvg(double avg) {
            this.avg = avg;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }
    }
}
