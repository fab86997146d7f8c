/*
 * Models a leave record reply as a three-level tree: a list of years, each with a list of Month
 * entries, each holding Detail items. A Detail describes one course with day, week and time
 * strings, an int status and the course's Teacher. Reading one course means walking data, then
 * months, then that month's data list.
 */
package com.elnora.dorrerex.mvp.entity;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class LeaveEntity extends BaseEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        int year;
        /**
         * months, and each Month's data list, may be null when absent, so a walk through the tree
         * must check every level.
         */
        ArrayList<Month> months;

        public int getYear() {
            return year;
        }

        public ArrayList<Month> getMonths() {
            return months;
        }

        public static class Month implements Serializable {
            /**
             * month is kept as a String while year above is an int, so combining the two needs a
             * conversion.
             */
            String month;
            ArrayList<Detail> data;

            public String getMonth() {
                return month;
            }

            public ArrayList<Detail> getData() {
                return data;
            }

            public static class Detail implements Serializable {
                int course_id;
                String day;
                String week;
                String time;
                int status;
                Teacher teacher;

                public int getCourse_id() {
                    return course_id;
                }

                public String getDay() {
                    return day;
                }

                public String getWeek() {
                    return week;
                }

                public String getTime() {
                    return time;
                }

                public int getStatus() {
                    return status;
                }

                public Teacher getTeacher() {
                    return teacher;
                }

                public static class Teacher implements Serializable {
                    String name;
                    String avatar;

                    public String getName() {
                        return name;
                    }

                    public String getAvatar() {
                        return avatar;
                    }
                }
            }
        }
    }
}
