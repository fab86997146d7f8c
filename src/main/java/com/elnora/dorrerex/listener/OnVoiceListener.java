/*
 * Callback that delivers an integer voice value to the implementer.
 */
package com.elnora.dorrerex.listener;

public interface OnVoiceListener {
    void onVoice(int voiceValue);
}
