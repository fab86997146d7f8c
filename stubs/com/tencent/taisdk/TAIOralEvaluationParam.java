// Stand-in for Tencent TAI oral evaluation's parameters (com.tencent.taisdk), which no registry serves.
// The stand-in uses context, sessionId, refText and storageMode (1: keep the audio and give its URL);
// the keys, ids and the other modes are accepted as they are.
package com.tencent.taisdk;

import android.content.Context;

public class TAIOralEvaluationParam {
    public Context context;
    public String appId;
    public String soeAppId;
    public String sessionId;
    public String refText;
    public String secretId;
    public String secretKey;
    public int workMode;
    public int evalMode;
    public int storageMode;
    public int serverType;
    public int fileType;
    public double scoreCoeff;
}
