// Stand-in for Tencent TAI oral evaluation's per-word result (com.tencent.taisdk), which no registry
// serves.
package com.tencent.taisdk;

public class TAIOralEvaluationWord {
    /** The reference word, lower case. */
    public String word;
    /** 0: spoken; 2: missing (nothing voiced in its part of the recording). */
    public int matchTag;
    /** 0 to 100. */
    public double pronAccuracy;
}
