// Stand-in for Tencent TAI oral evaluation's result (com.tencent.taisdk), which no registry serves.
package com.tencent.taisdk;

import java.util.List;

public class TAIOralEvaluationRet {
    public String sessionId;
    /** Where the recording (WAV) can be fetched; empty unless storageMode is 1. */
    public String audioUrl;
    /** 0 to 100. */
    public double pronAccuracy;
    /** 0 to 1. */
    public double pronFluency;
    /** 0 to 1. */
    public double pronCompletion;
    public List<TAIOralEvaluationWord> words;
}
