/*
 * Plays short sound effects from raw resources, chosen by codes 0 to 2, or audio from a web URL or
 * local file path, through one MediaPlayer held per instance. Every play call stops and releases
 * the current player before building a new one, so a new call cuts off the sound already playing.
 * The listener variants report the end of playback through OnPlayEndListener. They also report it
 * at once when there is nothing to play or the source cannot be set. clear() frees the player; a
 * later play call builds a new one.
 */
package com.elnora.dorrerex.utils;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.app.Application;

import java.io.IOException;

public class GameAudioUtils {

    private MediaPlayer mAudio;
    /**
     * Returns a new instance on each call, so sounds only cut each other off within the same
     * instance.
     */
    public static GameAudioUtils getInstance() {
        return new GameAudioUtils();
    }

    public void play(int audio){
        int audioId;
        // 0, 1 and 2 pick the three bundled clips. Any other code plays nothing and leaves the
        // current player untouched.
        switch (audio) {
            case 0:
                audioId = R.raw.bingo;
                break;
            case 1:
                audioId = R.raw.woodmanstep;
                break;
            case 2:
                audioId = R.raw.wrong;
                break;
            default:
                return;
        }
        // MediaPlayer.create returns a player that is already prepared, so start() can follow at
        // once. Any previous player is stopped and released first so its resources are freed.
        if (mAudio == null) {
            mAudio = MediaPlayer.create(Application.getInstances(), audioId);
        } else {
            mAudio.stop();
            mAudio.release();
            mAudio = MediaPlayer.create(Application.getInstances(), audioId);
        }
        mAudio.start();
    }
    public void play(int audio, final OnPlayEndListener listener){
        int audioId;
        switch (audio) {
            case 0:
                audioId = R.raw.bingo;
                break;
            case 1:
                audioId = R.raw.woodmanstep;
                break;
            case 2:
                audioId = R.raw.wrong;
                break;
            default:
                // An unknown code counts as playback already finished, so a caller waiting on the
                // listener still goes on.
                if (listener != null) {
                    listener.onPlayEnd();
                }
                return;
        }
        if (mAudio == null) {
            mAudio = MediaPlayer.create(Application.getInstances(), audioId);
        } else {
            mAudio.stop();
            mAudio.release();
            mAudio = MediaPlayer.create(Application.getInstances(), audioId);
        }
        // The listener fires when this clip reaches its end. A later play call replaces the
        // player, so a cut-off clip does not report its end.
        mAudio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (listener != null) {
                    listener.onPlayEnd();
                }
            }
        });
        mAudio.start();
    }
    public void playWithUrl(String url){
        if (TextUtils.isEmpty(url)){
            return;
        }
        if (mAudio == null) {
            mAudio = new MediaPlayer();
        } else {
            mAudio.stop();
            mAudio.release();
            mAudio = new MediaPlayer();
        }
        Uri uri;
        if (url.startsWith("http")) {
            uri = Uri.parse(url);
        } else {
            uri = Uri.parse("file://"+url);
        }
        try {
            // Preparation is asynchronous, so loading a network source does not block the calling
            // thread.
            mAudio.setDataSource(Application.getInstances(), uri);
            mAudio.prepareAsync();
            // playback starts once preparation has finished
            mAudio.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mAudio.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public void playWithUrl(String url, final OnPlayEndListener listener){
        // A null or empty url counts as playback finished straight away.
        if (TextUtils.isEmpty(url)){
            if (listener != null) {
                listener.onPlayEnd();
            }
            return;
        }
        if (mAudio == null) {
            mAudio = new MediaPlayer();
        } else {
            mAudio.stop();
            mAudio.release();
            mAudio = new MediaPlayer();
        }
        Uri uri;
        if (url.startsWith("http")) {
            uri = Uri.parse(url);
        } else {
            uri = Uri.parse("file://"+url);
        }
        try {
            mAudio.setDataSource(Application.getInstances(), uri);
            mAudio.prepareAsync();
            mAudio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (listener != null) {
                        listener.onPlayEnd();
                    }
                }
            });
            mAudio.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mAudio.start();
                }
            });
        } catch (IOException e) {
            // If the source cannot be set, onPlayEnd is still called so a waiting caller is not
            // left hanging.
            e.printStackTrace();
            if (listener != null) {
                listener.onPlayEnd();
            }
        }
    }
    public void stop(){
        // Stops only a player that is playing. The player is kept, so isPlaying reports false
        // until the next play call replaces it.
        if (mAudio != null && mAudio.isPlaying()){
            mAudio.stop();
        }
    }
    public boolean isPlaying() {
        if (mAudio != null) {
            return mAudio.isPlaying();
        } else {
            return false;
        }
    }

    /**
     * Releases the player and clears the field, so isPlaying returns false and the next play call
     * creates a new player.
     */
    public void clear() {
        if (mAudio != null) {
            mAudio.stop();
            mAudio.release();
            mAudio = null;
        }
    }

    /**
     * Called once a clip finishes, or at once when a listener-taking play call has nothing to
     * play.
     */
    public interface OnPlayEndListener {
        void onPlayEnd();
    }
}
