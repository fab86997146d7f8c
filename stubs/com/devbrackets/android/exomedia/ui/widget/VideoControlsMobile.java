// Stand-in for ExoMedia 4.x's VideoControlsMobile (com.devbrackets.android.exomedia.ui.widget), which
// no registry serves: a bar along the bottom with play/pause, position, seek bar and duration. A
// subclass may give its own layout (getLayoutResource); its views are found by the ids
// exomedia_controls_play_pause_btn, exomedia_controls_current_time, exomedia_controls_video_seek and
// exomedia_controls_end_time, and when it has no seek bar the default bar is added below it.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Builds its bar in code when no layout is given, and finds a subclass layout's views by resource
 * name at run time. Unlike the library's controls, it never hides itself after a delay. It has no
 * title, no loading indicator and no previous, next, rewind or fast-forward buttons.
 */
public class VideoControlsMobile extends VideoControls {
    protected SeekBar seekBar;
    protected ImageButton playPauseButton;
    protected TextView currentTimeTextView;
    protected TextView endTimeTextView;
    private boolean userSeeking;

    public VideoControlsMobile(Context context) {
        super(context);
        int layout = getLayoutResource();
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this);
            seekBar = find("exomedia_controls_video_seek");
            playPauseButton = find("exomedia_controls_play_pause_btn");
            currentTimeTextView = find("exomedia_controls_current_time");
            endTimeTextView = find("exomedia_controls_end_time");
        }
        if (seekBar == null) {
            addDefaultBar(context);
        }
        if (playPauseButton != null) {
            playPauseButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPlayPauseClick();
                }
            });
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && currentTimeTextView != null) {
                    currentTimeTextView.setText(format(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                userSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                userSeeking = false;
                if (videoView != null) {
                    videoView.seekTo(bar.getProgress());
                }
            }
        });
        updatePlaybackState(false);
    }

    /** 0: the default bar, built in code. */
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    public void updateProgress(long position, long duration, int bufferPercent) {
        if (!userSeeking) {
            seekBar.setMax((int) duration);
            seekBar.setProgress((int) position);
            seekBar.setSecondaryProgress((int) (duration * bufferPercent / 100));
            if (currentTimeTextView != null) {
                currentTimeTextView.setText(format(position));
            }
        }
        if (endTimeTextView != null) {
            endTimeTextView.setText(format(duration));
        }
    }

    @Override
    public void updatePlaybackState(boolean isPlaying) {
        if (playPauseButton != null) {
            playPauseButton.setImageResource(isPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        // An id name that is missing from the subclass layout gives null here. When the seek bar
        // is missing, the default bar then supplies it along with any missing play button and time
        // views.
        return id == 0 ? null : (T) findViewById(id);
    }

    private void addDefaultBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x99000000);
        if (playPauseButton == null) {
            playPauseButton = new ImageButton(context);
            playPauseButton.setBackgroundColor(Color.TRANSPARENT);
            bar.addView(playPauseButton);
        }
        currentTimeTextView = timeView(context, bar, currentTimeTextView);
        seekBar = new SeekBar(context);
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        endTimeTextView = timeView(context, bar, endTimeTextView);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(bar, params);
    }

    private static TextView timeView(Context context, LinearLayout bar, TextView existing) {
        if (existing != null) {
            return existing;
        }
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setText(format(0));
        bar.addView(view);
        return view;
    }

    private static String format(long ms) {
        long seconds = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
