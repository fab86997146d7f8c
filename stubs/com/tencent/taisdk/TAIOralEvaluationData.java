// Stand-in for Tencent TAI oral evaluation's data (com.tencent.taisdk), which no registry serves.
package com.tencent.taisdk;

public class TAIOralEvaluationData {
    /** True on the last delivery of a session; the stand-in delivers only that one. */
    public boolean bEnd;
}
