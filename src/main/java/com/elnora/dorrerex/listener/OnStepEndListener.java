/*
 * Callback that reports a finished step, identified by an integer type.
 */
package com.elnora.dorrerex.listener;

public interface OnStepEndListener {
    void onStepEnd(int type);
}
