// Stand-in for Pgyer's crash reporting (com.pgyersdk.crash), which no registry serves: registering
// does nothing, so crashes go to the platform's own handler.
package com.pgyersdk.crash;

import android.content.Context;

public final class PgyCrashManager {
    private PgyCrashManager() {
    }

    public static void register(Context context) {
    }
}
