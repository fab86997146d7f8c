// Stand-in for KLog (com.socks.library), which no registry serves: the calls the app makes, logged
// through android.util.Log.
package com.socks.library;

import android.util.Log;

public final class KLog {
    private static final String TAG = "KLog";

    private KLog() {
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /** Logs the text under the tag; the app passes labelled JSON, so it is not re-formatted. */
    public static void json(String tag, String json) {
        Log.d(tag, String.valueOf(json));
    }
}
