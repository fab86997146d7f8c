/*
 * Probes recording access by opening a mono, 16-bit, 44.1 kHz AudioRecord on the microphone,
 * starting it and reading one buffer. It returns true only if the recorder initializes, enters the
 * recording state and the read returns bytes. The recorder is released in every case, including
 * after an exception.
 */
package com.elnora.dorrerex.utils;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Tells whether the app may record: it opens the microphone briefly and reads from it.
 */
public class AudioPemissionUtils {

    private static final int SAMPLE_RATE = 44100;

    public static boolean isHasPermission(Context context) {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize returns a negative error code when the format is unsupported; in that
        // case 44100 bytes is used instead.
        if (bufferSize <= 0) {
            bufferSize = SAMPLE_RATE;
        }
        AudioRecord record = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                return false;
            }
            record.startRecording();
            if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                return false;
            }
            byte[] buffer = new byte[bufferSize];
            int read = record.read(buffer, 0, buffer.length);
            record.stop();
            return read > 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (record != null) {
                record.release();
            }
        }
    }
}
