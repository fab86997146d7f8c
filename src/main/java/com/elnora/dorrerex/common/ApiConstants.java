package com.elnora.dorrerex.common;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.app.Application;

/**
 * Base URLs of the backend. Every host type uses the one host set as R.string.api_host.
 */
public class ApiConstants {

    /**
     * Returns the Retrofit base URL (ending with "/") for a HostType index.
     */
    public static String getHost(int hostType) {
        return Application.getInstances().getString(R.string.api_host);
    }
}
