// Stand-in for Tencent TAI oral evaluation's callback (com.tencent.taisdk), which no registry serves.
package com.tencent.taisdk;

public interface TAIOralEvaluationCallback {
    void onResult(TAIError error);
}
