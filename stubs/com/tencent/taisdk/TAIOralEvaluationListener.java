// Stand-in for Tencent TAI oral evaluation's listener (com.tencent.taisdk), which no registry serves.
package com.tencent.taisdk;

public interface TAIOralEvaluationListener {
    /** ret is null when error.code is not 0. */
    void onEvaluationData(TAIOralEvaluationData data, TAIOralEvaluationRet ret, TAIError error);
}
