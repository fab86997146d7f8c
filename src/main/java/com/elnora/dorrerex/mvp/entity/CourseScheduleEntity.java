/*
 * Carries one DataEntity of schedule figures, read only through getters: total, finish and
 * no_finish as ints, and supply_finish and total_leave as doubles.
 */
package com.elnora.dorrerex.mvp.entity;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

import java.io.Serializable;

public class CourseScheduleEntity extends BaseEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        /**
         * Nothing ties total to finish plus no_finish; each value is returned as it came in, and a
         * field missing from the source stays 0.
         */
        int total;
        int finish;
        int no_finish;
        double supply_finish;
        double total_leave;

        public int getTotal() {
            return total;
        }

        public int getFinish() {
            return finish;
        }

        public int getNo_finish() {
            return no_finish;
        }

        public double getSupply_finish() {
            return supply_finish;
        }

        public double getTotal_leave() {
            return total_leave;
        }
    }
}
