/*
 * Custom layout that plays one audio clip from a URL and shows a three-frame speaker animation
 * while the clip plays. setData stores the URL and gets a player from
 * MediaPlayerUtils.getInstance(0). A tap on the play container runs startPlay, which stops any
 * current playback, starts the frame timer and asks the player to play. The player's end callback
 * stops the timer and resets the image. clear calls the player's clear and stops the animation, so
 * callers use it when the view goes away.
 */
package com.elnora.dorrerex.customerview.homework;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.OnplayEnd;
import com.elnora.dorrerex.listener.TimerCallback;
import com.elnora.dorrerex.utils.MediaPlayerUtils;
import com.elnora.dorrerex.utils.TimerUtils;

import rx.Subscription;

/**
 * 录音控件
 */

public class AudioRecorderView extends LinearLayout {
    @BindView(R.id.tv_playing_animation)
    ImageView mAnimationPlay;
    /**
     * Frames are cycled in this order; the last one is also the idle image that
     * stopPlayingAnimation restores.
     */
    private static int[] plays = {R.drawable.task_audio_animation_1,R.drawable.task_audio_animation_2,R.drawable.task_audio_animation_3};
    private final int MIN_SIZE = 10 *1000;
    private boolean isOutSide;
    private MediaPlayerUtils mMediaPlayer;
    private int currentAnimationIndexPlay= 0;
    private Subscription mTimerPlaying;
    private Subscription mTimerRecording;
    private String networkUrl;

    @OnClick({ R.id.ll_play})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_play:
                startPlay();
                break;
        }
    }

    public AudioRecorderView(Context context) {
        this(context, null);
    }

    public AudioRecorderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.single_record_player, this);
        // Binding must follow inflation, since the bound views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);
    }

    public void setData(String url) {
        // An empty or null URL only hides the view; the previous URL and player stay as they were.
        if (TextUtils.isEmpty(url)) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        networkUrl = url;
        // The player is fetched once and reused on later setData calls.
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayerUtils.getInstance(0);
        }
    }

    private void startPlayingAnimation() {
        // Any running timer is cancelled first, so two timers never drive the image at once.
        stopPlayingAnimation();
        currentAnimationIndexPlay = 0;
        // Every 500 ms the next frame is shown: index 0, 1, 2, then it wraps to 0, so one cycle
        // takes 1.5 s.
        mTimerPlaying = TimerUtils.interval(500, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                if (currentAnimationIndexPlay >= plays.length) {
                    currentAnimationIndexPlay = 0;
                }
                Log.i("OnTouchListener", "currentAnimationIndexPlay:" + currentAnimationIndexPlay);
                mAnimationPlay.setImageResource(plays[currentAnimationIndexPlay]);
                currentAnimationIndexPlay++;
            }
        });
    }

    private void stopPlayingAnimation() {
        // Only an active subscription is cancelled, but the idle image and index are reset in
        // every case.
        if (mTimerPlaying != null && !mTimerPlaying.isUnsubscribed()) {
            mTimerPlaying.unsubscribe();
            mTimerPlaying = null;
        }
        mAnimationPlay.setImageResource(R.drawable.task_audio_animation_3);
        currentAnimationIndexPlay = 0;
    }

    private void setImageGray(ImageView image) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        image.setColorFilter(colorMatrixColorFilter);
    }

    private void setImageNormal(ImageView image) {
        image.clearColorFilter();
    }

    private void startPlay() {
        // If setData never received a non-empty URL, mMediaPlayer is still null and a tap does
        // nothing.
        if(mMediaPlayer != null) {
            // Any earlier clip is stopped before the URL check, so a tap with no URL still ends
            // playback.
            mMediaPlayer.stop();
            if(TextUtils.isEmpty(networkUrl)) {
                return;
            }
            startPlayingAnimation();
            // The end callback returns the image to the idle frame once playback finishes.
            mMediaPlayer.play(networkUrl, new OnplayEnd() {
                @Override
                public void playEnd() {
                    stopPlayingAnimation();
                }
            });
        }
    }

    public void clear() {
        if(mMediaPlayer != null) {
            mMediaPlayer.clear();
        }
        stopPlayingAnimation();
    }

    public String getNetworkUrl() {
        return networkUrl;
    }


}
