/*
 * Callback that is invoked with the file path of a finished mix.
 */
package com.elnora.dorrerex.listener;

public interface OnMixCompletedListener {
    void onCompleted(String filePath);
}
