/*
 * Keeps one TAIOralEvaluation in a static field, creates it on the first call, and returns that
 * same object on every later call.
 */
package com.elnora.dorrerex.utils;

import com.tencent.taisdk.TAIOralEvaluation;

/**
 * 用于获取评测工具OralEvaluation对象
 */

public class TencentOralUtils {
    private static TAIOralEvaluation oral;

    public static TAIOralEvaluation getInstance() {
        if (null == oral) {
            oral = new TAIOralEvaluation();
        }
        return oral;
    }
}
