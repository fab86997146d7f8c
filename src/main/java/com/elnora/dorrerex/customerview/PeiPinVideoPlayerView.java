/*
 * Plays a video with a text line below it, either looping the whole clip or playing the part
 * between startTime and endTime. setVideoUrl must run first: it installs the custom controls and
 * the prepared, button and completion listeners, and isPrepared stays false until the player
 * reports prepared. The controls report each progress position to the listener set in the
 * constructor, which enforces the segment end according to playStatus. playDuration and
 * resetDuration start a segment, restart returns to the whole clip, and clear releases the player.
 */
package com.elnora.dorrerex.customerview;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnora.dorrerex.R;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.VideoControlsButtonListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

public class PeiPinVideoPlayerView extends LinearLayout {

    @BindView(R.id.video_view)
    VideoView mVideo;
    @BindView(R.id.tv_content_video)
    TextView mContent;
    /**
     * Playback mode read by the position listener and the play button: 0 ignores the segment
     * bounds, 1 loops the segment, 2 plays it once and then pauses.
     */
    private int playStatus = 0;
    private boolean isCompleted;
    private boolean isPrepared;
    private long startTime;
    private long endTime;
    private String content;
    private String videoUrl;
    private String audioUrl;
    private PeiYinViewControls mControls;

    public PeiPinVideoPlayerView(Context context) {
        this(context, null);
    }

    public PeiPinVideoPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.peiyin_player, this);
        ButterKnife.bind(this);
        mControls = new PeiYinViewControls(getContext());
        mControls.setOnPositionChangedListener(new PeiYinViewControls.OnPositionChangedListener() {
            @Override
            public void onPositionChanged(long position) {
                // At the segment end, mode 1 jumps back to startTime so the segment loops, and
                // mode 2 pauses and sets isCompleted so the next play-button press replays it.
                if (position >= endTime) {
                    if (isPrepared) {
                        if (playStatus == 1) {
                            mVideo.seekTo(startTime);
                        } else if (playStatus == 2) {
                            mVideo.pause();
                            isCompleted = true;
                        }
                    }
                }
            }
        });
    }

    public void resetVideoUrl(String url, int status){
        videoUrl = url;
        mVideo.setVideoURI(Uri.parse(videoUrl));
        restart(status);
    }
    public void setVideoUrl(String url) {
        videoUrl = url;
        mVideo.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                isPrepared = true;
                isCompleted = false;
                mVideo.start();
            }
        });
        mVideo.setControls(mControls);
        mVideo.getVideoControls().setButtonListener(new VideoControlsButtonListener() {
            @Override
            public boolean onPlayPauseClicked() {
                if (isCompleted) {
                    isCompleted = false;
                    if (playStatus == 0){
                        restart(0);
                    }else{
                        // resetDuration also sets playStatus to 1, so a finished mode-2 segment
                        // replays in loop mode after this press.
                        resetDuration(startTime, endTime, content);
                    }
                    // true reports the press as handled so the controls skip their own play/pause
                    // toggle; false leaves that default behaviour.
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public boolean onPreviousClicked() {
                return false;
            }

            @Override
            public boolean onNextClicked() {
                return false;
            }

            @Override
            public boolean onRewindClicked() {
                return false;
            }

            @Override
            public boolean onFastForwardClicked() {
                return false;
            }
        });
        mVideo.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
                // The whole clip starts again from the beginning when it ends.
                isCompleted = false;
                mVideo.restart();
            }
        });
        Log.i("setupVideoView", "url:" + videoUrl);
        mVideo.setVideoURI(Uri.parse(videoUrl));
    }

    public void restart(int status) {
        if (isPrepared) {
            mVideo.stopPlayback();
            mVideo.restart();
            mVideo.setVolume(.6f);
            // playStatus only changes when the player is prepared; the seek bar and cleared text
            // apply either way.
            playStatus = status;
        }
        mControls.setSeekBarEnable(true);
        mContent.setText("");
    }

    public void pause(){
        if (isPrepared) {
            mVideo.pause();
        }
    }

    public void playDuration(String startTimeS, String endTimeS, String content, int status) {
        playStatus = status;
        this.content = content;
        // Bounds arrive as seconds text: "1.5" and "4.25" become 1500 and 4250 ms; text that does
        // not parse throws NumberFormatException.
        startTime = (long) (Double.parseDouble(startTimeS) * 1000);
        endTime = (long) (Double.parseDouble(endTimeS) * 1000);
        // Mode 1 plays at 0.6 volume; any other status mutes the video.
        if (status == 1){
            mVideo.setVolume(.6f);
        }else{
            mVideo.setVolume(0);
        }
        mVideo.stopPlayback();
        mVideo.restart();
        mVideo.seekTo(startTime);
        mContent.setText(content);
        // The seek bar stays disabled during a segment until restart enables it again.
        mControls.setSeekBarEnable(false);
    }
    /**
     * The arguments are used only for this seek and text; the startTime and endTime fields are not
     * updated, so the position listener keeps the bounds from the last playDuration.
     */
    public void resetDuration(long startTime, long endTime, String content) {
        playStatus = 1;
        mVideo.setVolume(.6f);
        mVideo.stopPlayback();
        mVideo.restart();
        mVideo.seekTo(startTime);
        mContent.setText(content);
        mControls.setSeekBarEnable(false);
    }
    /**
     * Afterwards mVideo is null and only clear and stop check for that, so no other method may be
     * called after this.
     */
    public void clear() {
        if (mVideo != null) {
            mVideo.stopPlayback();
            mVideo.release();
            mVideo = null;
        }
    }
    public void stop(){
        if (mVideo != null) {
            mVideo.stopPlayback();
        }
    }
}
