// Stand-in for Tencent TAI oral evaluation's TAIError (com.tencent.taisdk), which no registry serves.
// code 0 is success.
package com.tencent.taisdk;

public class TAIError {
    public int code;
    public String desc;

    TAIError(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
