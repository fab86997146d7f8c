/*
 * Wraps the given context's default SharedPreferences with typed getters and setters for strings,
 * ints and Gson-serialized objects. Each setter commits through apply, so later reads see the
 * change at once while the disk write happens in the background.
 */
package com.elnora.dorrerex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Reads and writes the app's default SharedPreferences. Objects are kept as Gson JSON; storing null
 * removes the key, so a later read returns null.
 */
public class PreferenceUtils {

    /**
     * A single Gson instance serves every call; Gson instances are thread-safe.
     */
    private static final Gson GSON = new Gson();

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getPrefString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static int getPrefInt(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static void setPrefInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * A missing key and an empty stored string both return null. Otherwise Gson parses the JSON
     * into clazz, and JSON that does not fit the class makes Gson throw.
     */
    public static <T> T getPrefObject(Context context, String key, Class<T> clazz) {
        String json = getPreferences(context).getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GSON.fromJson(json, clazz);
    }

    public static void setPrefObject(Context context, String key, Object object) {
        if (object == null) {
            getPreferences(context).edit().remove(key).apply();
        } else {
            getPreferences(context).edit().putString(key, GSON.toJson(object)).apply();
        }
    }
}
