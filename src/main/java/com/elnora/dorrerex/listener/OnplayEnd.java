/*
 * Parameterless callback that tells the implementer playback has ended.
 */
package com.elnora.dorrerex.listener;

public interface OnplayEnd {
    void playEnd();
}
