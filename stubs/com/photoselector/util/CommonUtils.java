// Stand-in for photoselector's CommonUtils (com.photoselector.util; only ui/PhotoBrowseActivity of that
// package is in the tree).
package com.photoselector.util;

public class CommonUtils {
    /** True for null or a blank string. */
    public static boolean isNull(String text) {
        return text == null || text.trim().length() == 0;
    }
}
