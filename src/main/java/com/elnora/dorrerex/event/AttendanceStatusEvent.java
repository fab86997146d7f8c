/*
 * Mutable event object that pairs an integer status with a student ID; both are set at
 * construction and can be overwritten later through the setters.
 */
package com.elnora.dorrerex.event;

public class AttendanceStatusEvent {
    int status;
    int student_id;

    public AttendanceStatusEvent(int status, int student_id) {
        this.status = status;
        this.student_id = student_id;
    }

    public void setStatus(int type) {
        this.status = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    public int getStudent_id() {
        return student_id;
    }
}
