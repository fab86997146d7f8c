/*
 * Small string checks: isPhone only tests for exactly 11 characters, isEmptyString treats null or
 * zero-length as empty, and isNet accepts any non-empty string starting with "http", including
 * https.
 */
package com.elnora.dorrerex.utils;

import android.text.TextUtils;

public class CheckValidUtil {

    public static boolean isPhone(String phone) {
        if (phone.length() != 11) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isEmptyString(String string) {
        if (string == null || string.equals("")) {
            return true;
        } else {
            return false;
        }
    }
    public static boolean isNet(String path) {
        if (TextUtils.isEmpty(path) || !path.startsWith("http")) {
            return false;
        }
        else {
            return true;
        }
    }


}
