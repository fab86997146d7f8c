// Stand-in for Aliyun Mobile Analytics (com.alibaba.sdk.android.man), which no registry serves:
// one shared service whose analytics calls are silent no-ops.
package com.alibaba.sdk.android.man;

public final class MANServiceProvider {
    private static final MANService SERVICE = new MANService();

    private MANServiceProvider() {
    }

    public static MANService getService() {
        return SERVICE;
    }
}
