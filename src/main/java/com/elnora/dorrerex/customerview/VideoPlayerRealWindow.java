/*
 * Embedded video player built on the ExoMedia VideoView. setupVideoView loads the first URL, and
 * start, pause, stop and resetUrl control it through two flags, isPrepared and isCompleted, which
 * the player's listeners maintain. Tapping the video restarts it from the beginning and posts
 * StopMediaEvent so other media views stop, while this view ignores its own event. The bus
 * subscription is taken in the constructor and released only by clear. clear also releases the
 * player and nulls mVideo, after which every control method does nothing.
 */
package com.elnora.dorrerex.customerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.event.StopMediaEvent;
import com.elnora.dorrerex.utils.RxBus;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class VideoPlayerRealWindow extends LinearLayout {

    // set while this view itself posts a StopMediaEvent, so it does not stop its own playback
    private boolean isSelfSend;

    private Subscription mStopSubscription;

    //exoplayer
    @BindView(R.id.video_view)
    VideoView mVideo;

    /**
     * Ignored until the first prepare. stopPlayback followed by restart replays from the start
     * even after completion, and isCompleted is cleared so pause works again.
     */
    @OnClick({R.id.video_view})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.video_view:
                if(mVideo != null && isPrepared){
                    isSelfSend = true;
                    RxBus.getInstance().post(new StopMediaEvent());
                    mVideo.stopPlayback();
                    mVideo.restart();
                    isCompleted = false;
                }
                break;
        }
    }

    public VideoPlayerRealWindow(Context context) {
        this(context, null);
    }

    /**
     * isPrepared becomes true in the prepared callback and false only in clear. isCompleted is set
     * when playback ends and cleared when it starts again.
     */
    private boolean isPrepared;
    private boolean isCompleted;
    public VideoPlayerRealWindow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Reads the first attribute of the VideoPlayerWindow styleable: true picks the out layout,
        // and false or absent picks the standard one.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VideoPlayerWindow, 0, 0);
        boolean isOutSide = typedArray.getBoolean(0, false);
        typedArray.recycle();
        if(isOutSide) {
            LayoutInflater.from(context).inflate(R.layout.video_player_window_out, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.video_player_window, this);
        }
        ButterKnife.bind(this);
        Log.i("VideoPlayerWindow", "oncreate");
        // Keeps the player alive when the view leaves the window; release happens in clear
        // instead.
        mVideo.setReleaseOnDetachFromWindow(false);

        // Subscribed once for the view's whole lifetime. An event from another sender stops
        // playback, and every event resets isSelfSend, so a self post suppresses only one event.
        mStopSubscription = RxBus.getInstance().toObservable(StopMediaEvent.class).subscribe(new Action1<StopMediaEvent>() {
            @Override
            public void call(StopMediaEvent stopMediaEvent) {
                Log.i("VideoPlayerWindow", "stop1");
                if(!isSelfSend) {
                    Log.i("VideoPlayerWindow", "stop2");
                    stop();
                }
                isSelfSend = false;
            }
        });
    }

    /**
     * Only the first URL is used. A null or empty list, an empty first entry, or a cleared view
     * returns without touching the player. The listeners are replaced on each call, so the
     * prepared callback starts playback only when this call's isPlayNow is true.
     */
    public void setupVideoView(ArrayList<String> urls, boolean isPlayNow) {
        String url = "";
        if(urls != null && urls.size() > 0) {
            url = urls.get(0);
        }
        if(TextUtils.isEmpty(url) || mVideo == null) {
            return;
        }

        // Stopping first discards any previous source before the new URI is prepared.
        mVideo.stopPlayback();
        mVideo.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                isPrepared = true;
                isCompleted = false;
                if(isPlayNow){
                    mVideo.start();
                }
            }
        });
        mVideo.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
                isCompleted = true;
            }
        });
        Log.i("setupVideoView", "url:"+url);
        mVideo.setVideoURI(Uri.parse(url));
    }

    /**
     * Cancels the bus subscription, releases the player and nulls mVideo; after this, every other
     * method returns without effect.
     */
    public void clear() {
        RxBus.cancelSubscription(mStopSubscription);
        if(mVideo != null){
            mVideo.stopPlayback();
            mVideo.release();
            isPrepared = false;
            mVideo = null;
        }
    }

    /**
     * start play a media when it is loaded
     */
    public void start() {
        // Calls before preparation do nothing. After completion restart is used; otherwise start
        // resumes from the current position.
        if(mVideo != null && isPrepared){
            if(isCompleted){
                mVideo.restart();
            }else {
                mVideo.start();
            }
            isCompleted = false;
        }
    }

    /**
     * pause a media when it is playing
     */
    public void pause() {
        // A finished video is not paused, which leaves isCompleted set so start knows to restart.
        if(mVideo != null  && mVideo.isPlaying() && !isCompleted){
            mVideo.pause();
        }
    }

    /**
     * stop a media when it is playing
     */
    public void stop() {
        // Leaves isPrepared and isCompleted unchanged.
        if(mVideo != null ){
            mVideo.stopPlayback();
        }
    }

    /**
     * reload the current video URI
     */
    public void resetUrl() {
        // Sets the same URI again, so the prepared listener from setupVideoView can run again
        // under that call's isPlayNow.
        if(mVideo != null && mVideo.getVideoUri()!=null){
            mVideo.setVideoURI(mVideo.getVideoUri());
        }
    }

}
