/*
 * Parameterless callback signalling that some text changed; it carries no text.
 */
package com.elnora.dorrerex.listener;

public interface OnTextChangedListener {
    void onTextChange();
}
