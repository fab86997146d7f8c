/*
 * Carries the user profile in one DataEntity: ids, name, avatar, easemob_id, sex, birthday, three
 * double statistics, and a nested ClassData with three int counterparts. Only name has a setter,
 * so it is the one field a caller can change on a loaded profile.
 */
package com.elnora.dorrerex.mvp.entity;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

import java.io.Serializable;

public class UserInfoEntity extends BaseEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * Serializable: passed as an Intent extra and kept as the "user_info" preference.
     */
    public static class DataEntity implements Serializable {
        int id;
        String name;
        String header_img;
        String easemob_id;
        int class_id;
        int tenant_id;
        /**
         * sex is an int whose codes this class does not define; an absent value reads as 0.
         */
        int sex;
        String birthday;
        /**
         * These three doubles share their names with the int fields of ClassData. The user's
         * figures and the class figures therefore have different types, so take care not to mix
         * them up.
         */
        double homework_finish_schedule;
        double attendence;
        double avg;
        /**
         * class_data is null when absent, so check it before reading its fields.
         */
        ClassData class_data;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getEasemob_id() {
            return easemob_id;
        }

        public int getClass_id() {
            return class_id;
        }

        public int getTenant_id() {
            return tenant_id;
        }

        public int getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public double getHomework_finish_schedule() {
            return homework_finish_schedule;
        }

        public double getAttendence() {
            return attendence;
        }

        public double getAvg() {
            return avg;
        }

        public ClassData getClass_data() {
            return class_data;
        }

        public static class ClassData implements Serializable {
            int attendence;
            int homework_finish_schedule;
            int avg;

            public int getAttendence() {
                return attendence;
            }

            public int getHomework_finish_schedule() {
                return homework_finish_schedule;
            }

            public int getAvg() {
                return avg;
            }
        }
    }
}
