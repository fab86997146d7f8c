/*
 * Callback that receives the path of a voice file to preview.
 */
package com.elnora.dorrerex.listener;

public interface OnPreviewListener {
    void onPreview(String voicePath);
}
