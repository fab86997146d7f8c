/*
 * Parameterless callback that asks the implementer to begin video selection.
 */
package com.elnora.dorrerex.listener;

public interface OnSelectVideo {
    void startSelectVideo();
}
