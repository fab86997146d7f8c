// Stand-in for ExoMedia 4.x's VideoControls (com.devbrackets.android.exomedia.ui.widget), which no
// registry serves: the base of the controls a VideoView shows over its picture.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.widget.RelativeLayout;

import com.devbrackets.android.exomedia.listener.VideoControlsButtonListener;

public abstract class VideoControls extends RelativeLayout {
    protected VideoView videoView;
    protected VideoControlsButtonListener buttonListener;

    public VideoControls(Context context) {
        super(context);
    }

    public void setButtonListener(VideoControlsButtonListener listener) {
        buttonListener = listener;
    }

    void setVideoView(VideoView videoView) {
        this.videoView = videoView;
    }

    /** Called by the video view about twice a second while it plays, and when it is prepared. */
    public abstract void updateProgress(long position, long duration, int bufferPercent);

    public abstract void updatePlaybackState(boolean isPlaying);

    /** The button listener first; if it does not handle the click, play or pause. */
    protected void onPlayPauseClick() {
        if ((buttonListener == null || !buttonListener.onPlayPauseClicked()) && videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
        }
    }
}
