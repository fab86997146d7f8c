/*
 * Parameterless callback for reporting a playback error to the implementer.
 */
package com.elnora.dorrerex.listener;

public interface OnPlayErr {
    void onError();
}
