/*
 * Callback that receives the new playback status as an integer code.
 */
package com.elnora.dorrerex.listener;

public interface PlayStatusChangedListener {

    void onStatusChanged(int status);
}
