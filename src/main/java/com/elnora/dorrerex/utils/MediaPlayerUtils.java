/*
 * Plays one audio source at a time through a single MediaPlayer and reports the end of playback
 * through an OnplayEnd callback. Each play call discards the previous player, prepares a new one
 * asynchronously and starts it once it is ready; stop only halts playback, while clear releases
 * the player.
 */
package com.elnora.dorrerex.utils;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.elnora.dorrerex.app.Application;
import com.elnora.dorrerex.listener.OnplayEnd;

import java.io.IOException;

/**
 * @des:MediaUtils
 */
public class MediaPlayerUtils {
    private MediaPlayer mAudio;

    /**
     * Returns a new instance on each call; nothing is shared between instances.
     */
    public static MediaPlayerUtils getInstance(int type) {
        return new MediaPlayerUtils(type);
    }

    /**
     * Type 0 creates the player up front; any other type leaves it null until play creates one.
     */
    public MediaPlayerUtils(int type) {
        if (type == 0) {
            initAudio();
        } else {
            initVideo();
        }
    }


    private void initAudio() {
        mAudio = new MediaPlayer();

    }

    private void initVideo() {

    }

    public void play(String url, OnplayEnd callback) {
        if (mAudio == null) {
            mAudio = new MediaPlayer();
        } else {
            mAudio.stop();
            mAudio.release();
            mAudio = new MediaPlayer();
        }
        final Uri url2Uri;
        if (url.startsWith("http")) {
            url2Uri = Uri.parse(url);
        } else {
            url2Uri = Uri.parse("file://" + url);
        }
        try {
            mAudio.setDataSource(Application.getInstances(), url2Uri);
            mAudio.prepareAsync();
            Log.i("playplay", "开始准备: " + url2Uri.toString());
            mAudio.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Log.i("playplay", "准备结束: " + url2Uri.toString());
                    mAudio.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            // If the data source cannot be set, the callback is told at once that playback ended.
            callback.playEnd();
        }
        mAudio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.i("playplay", "播放完成");
                callback.playEnd();
            }
        });
        mAudio.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                callback.playEnd();
                // Returning false leaves the error unhandled, so MediaPlayer then also calls the
                // completion listener set above.
                return false;
            }
        });
    }


    public void stop() {
        if (mAudio != null && mAudio.isPlaying()) {
            mAudio.stop();
        }

    }

    public boolean isPlaying() {
        if (mAudio != null) {
            return mAudio.isPlaying();
        }
        return false;
    }


    public void clear() {
        if (mAudio != null) {
            mAudio.stop();
            mAudio.release();
            mAudio = null;
        }
    }

}
