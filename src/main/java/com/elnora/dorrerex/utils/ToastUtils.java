package com.elnora.dorrerex.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.elnora.dorrerex.app.Application;

/**
 * Short toasts on the application context. The Safe variants may be called from any thread; off
 * the main thread they post the toast to it.
 */
public class ToastUtils {

    public static void showShort(int resId) {
        showShort(Application.getInstances().getText(resId));
    }

    public static void showShort(CharSequence text) {
        Toast.makeText(Application.getInstances(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShortSafe(int resId) {
        showShortSafe(Application.getInstances().getText(resId));
    }

    public static void showShortSafe(final CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showShort(text);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showShort(text);
            }
        });
    }
}
