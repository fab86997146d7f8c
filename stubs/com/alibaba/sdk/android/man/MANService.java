// Stand-in for Aliyun Mobile Analytics' MANService (com.alibaba.sdk.android.man), which no registry
// serves.
package com.alibaba.sdk.android.man;

public class MANService {
    private final MANAnalytics analytics = new MANAnalytics();

    public MANAnalytics getMANAnalytics() {
        return analytics;
    }
}
