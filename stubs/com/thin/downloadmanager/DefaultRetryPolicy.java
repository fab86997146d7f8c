// Stand-in for ThinDownloadManager's DefaultRetryPolicy (com.thin.downloadmanager), which no registry
// serves: a download that fails on the network is tried once more, each try with a 5 s connect and
// read timeout.
package com.thin.downloadmanager;

public class DefaultRetryPolicy {
    final int timeoutMs = 5000;
    final int maxRetries = 1;
}
