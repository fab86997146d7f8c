// Stand-in for ExoMedia 4.x's VideoControlsButtonListener (com.devbrackets.android.exomedia.listener),
// which no registry serves. Returning true means the click was handled and the controls do nothing
// more. The stand-in's controls have a play/pause button only.
package com.devbrackets.android.exomedia.listener;

public interface VideoControlsButtonListener {
    boolean onPlayPauseClicked();

    boolean onPreviousClicked();

    boolean onNextClicked();

    boolean onRewindClicked();

    boolean onFastForwardClicked();
}
