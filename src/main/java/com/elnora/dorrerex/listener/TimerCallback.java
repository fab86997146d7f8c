/*
 * Parameterless callback invoked when a timer finishes, to notify the implementer.
 */
package com.elnora.dorrerex.listener;

public interface TimerCallback {

    void onTimerEnd();
}
