/*
 * Wraps an AudioRecorder built through AudioRecorderBuilder around one output path. The
 * constructor builds the recorder, start begins recording, stop pauses it and reports back, and
 * clear cancels it and drops the reference. After clear, start and stop return without doing
 * anything because they test the field for null.
 */
package com.elnora.dorrerex.utils;

import android.util.Log;

import com.elnora.dorrerex.app.Application;
import com.elnora.dorrerex.listener.OnplayEnd;
import com.github.lassana.recorder.AudioRecorder;
import com.github.lassana.recorder.AudioRecorderBuilder;

public class AudioRecorderNew {

    private String path;
    private AudioRecorder mRecorder;
    /**
     * Returns a new instance on every call; no instance is shared between callers.
     */
    public static AudioRecorderNew getInstance(String path){
        return new AudioRecorderNew(path);
    }

    public AudioRecorderNew(String path) {
        this.path=path;
        init();
    }
    private void init() {
        mRecorder = AudioRecorderBuilder.with(Application.getInstances())
                .fileName(path)
                .config(AudioRecorder.MediaRecorderConfig.DEFAULT)
                .loggable()
                .build();
    }
    public void start() {
        if (mRecorder == null) return;
        mRecorder.start(new AudioRecorder.OnStartListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onException(Exception e) {
                Log.e("AudioRecorderNew", "Recording failed to start: " + path, e);
            }

        });
    }

    public void stop(OnplayEnd callback) {
        if (mRecorder == null) return;
        mRecorder.pause(new AudioRecorder.OnPauseListener() {
            @Override
            public void onException(Exception e) {
               // The callback fires on failure as well, so callers get playEnd whether or not the
               // pause succeeded.
               callback.playEnd();
            }

            @Override
            public void onPaused(String activeRecordFileName) {
                callback.playEnd();

            }
        });

    }

    public void clear() {
        mRecorder.cancel();
        mRecorder = null;
    }
}
