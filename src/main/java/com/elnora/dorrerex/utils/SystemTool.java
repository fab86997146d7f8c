/*
 * Reports whether the device has a connected active network, using the ConnectivityManager of the
 * Application singleton; a missing manager and no active network both give false.
 */
package com.elnora.dorrerex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elnora.dorrerex.app.Application;

/**
 * Device state checks.
 */
public class SystemTool {

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) Application.getInstances()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
