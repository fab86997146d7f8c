/*
 * Converts dp and sp to pixels and reports screen sizes. Display metrics are read from the
 * Application singleton's resources on every call, so results follow the current configuration.
 * getScreenWidthFull reads the default display's real metrics instead, and getStatusBarHeight
 * looks up the platform's status_bar_height dimension.
 */
package com.elnora.dorrerex.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.elnora.dorrerex.app.Application;

/**
 * Unit conversion and screen sizes, from the application's display metrics.
 */
public class DimenUtil {

    private static DisplayMetrics getMetrics() {
        return Application.getInstances().getResources().getDisplayMetrics();
    }

    /**
     * The result is an unrounded float; for example, at density 2.0, dp2px(8) returns 16.0.
     */
    public static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getMetrics());
    }

    public static float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getMetrics());
    }

    public static int getScreenWidth() {
        return getMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getMetrics().heightPixels;
    }

    /**
     * Width of the whole display, including any navigation bar.
     */
    public static int getScreenWidthFull() {
        WindowManager manager = (WindowManager) Application.getInstances()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getStatusBarHeight() {
        Resources resources = Application.getInstances().getResources();
        // getIdentifier returns 0 when the platform has no such resource, and the height is then
        // reported as 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
