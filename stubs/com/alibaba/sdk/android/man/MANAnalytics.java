// Stand-in for Aliyun Mobile Analytics' analytics object (com.alibaba.sdk.android.man), which no
// registry serves: nothing is collected or sent, so every call is a silent no-op.
package com.alibaba.sdk.android.man;

import android.app.Application;
import android.content.Context;

public class MANAnalytics {
    public void turnOnDebug() {
    }

    public void setAppVersion(String version) {
    }

    public void init(Application application, Context context) {
    }

    public void turnOffAutoPageTrack() {
    }

    public void updateUserAccount(String userNick, String userId) {
    }
}
