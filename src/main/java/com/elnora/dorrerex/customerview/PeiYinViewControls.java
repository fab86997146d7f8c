/*
 * Video controls that load their own layout and, after the base class updates progress, pass the
 * current position to one registered listener; the owner can also enable or disable the base
 * class's seek bar.
 */
package com.elnora.dorrerex.customerview;

import android.content.Context;

import com.elnora.dorrerex.R;
import com.devbrackets.android.exomedia.ui.widget.VideoControlsMobile;

public class PeiYinViewControls extends VideoControlsMobile {

    public PeiYinViewControls(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_peiyin_control;
    }

    @Override
    public void updateProgress(long position, long duration, int bufferPercent) {
        super.updateProgress(position, duration, bufferPercent);
        if (listener != null){
            listener.onPositionChanged(position);
        }
    }

    private OnPositionChangedListener listener;

    /**
     * Holds a single listener; a later call replaces it, and null stops the callbacks.
     */
    public void setOnPositionChangedListener(OnPositionChangedListener l){
        listener = l;
    }

    public void setSeekBarEnable(boolean enable){
        seekBar.setEnabled(enable);
    }

    public interface OnPositionChangedListener{
        void onPositionChanged(long position);
    }
}
