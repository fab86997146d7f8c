// Stand-in for Pgyer's update check (com.pgyersdk.update), which no registry serves: there is no
// update server, so the check finds nothing and shows nothing.
package com.pgyersdk.update;

import android.app.Activity;

public final class PgyUpdateManager {
    private PgyUpdateManager() {
    }

    public static void setIsForced(boolean forced) {
    }

    public static void register(Activity activity) {
    }
}
