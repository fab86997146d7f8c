// Stand-in for the lassana continuous audio recorder (com.github.lassana.recorder), which no registry
// serves. It records over MediaRecorder in pieces: start records a piece into a temporary file, pause
// ends it and appends it to the target file, so starting again continues the same recording. The
// pieces are AAC in ADTS frames, which stay playable when joined end to end.
package com.github.lassana.recorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AudioRecorder {
    private static final String TAG = "AudioRecorder";

    public interface OnStartListener {
        void onStarted();

        void onException(Exception e);
    }

    public interface OnPauseListener {
        void onPaused(String activeRecordFileName);

        void onException(Exception e);
    }

    public static final class MediaRecorderConfig {
        public static final MediaRecorderConfig DEFAULT = new MediaRecorderConfig(
                64000, 1, MediaRecorder.AudioSource.MIC, MediaRecorder.AudioEncoder.AAC);

        final int bitRate;
        final int channels;
        final int audioSource;
        final int audioEncoder;

        private MediaRecorderConfig(int bitRate, int channels, int audioSource, int audioEncoder) {
            this.bitRate = bitRate;
            this.channels = channels;
            this.audioSource = audioSource;
            this.audioEncoder = audioEncoder;
        }
    }

    private final String fileName;
    private final File piece;
    private final MediaRecorderConfig config;
    private final boolean loggable;
    private MediaRecorder recorder;

    AudioRecorder(Context context, String fileName, MediaRecorderConfig config, boolean loggable) {
        this.fileName = fileName;
        this.piece = new File(context.getCacheDir(), "recorder_piece_" + System.identityHashCode(this) + ".aac");
        this.config = config;
        this.loggable = loggable;
    }

    public synchronized void start(OnStartListener listener) {
        if (recorder != null) {
            listener.onStarted();
            return;
        }
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(config.audioSource);
            r.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            r.setAudioEncoder(config.audioEncoder);
            r.setAudioEncodingBitRate(config.bitRate);
            r.setAudioChannels(config.channels);
            r.setOutputFile(piece.getAbsolutePath());
            r.prepare();
            r.start();
        } catch (IOException | RuntimeException e) {
            r.release();
            log("start failed", e);
            listener.onException(e);
            return;
        }
        recorder = r;
        listener.onStarted();
    }

    /** Ends the current piece and appends it to the file, which then holds everything recorded so far. */
    public synchronized void pause(OnPauseListener listener) {
        try {
            stopPiece();
            if (piece.exists()) {
                try (InputStream in = new FileInputStream(piece); OutputStream out = new FileOutputStream(fileName, true)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                piece.delete();
            }
        } catch (IOException | RuntimeException e) {
            log("pause failed", e);
            listener.onException(e);
            return;
        }
        listener.onPaused(fileName);
    }

    /** Stops recording and deletes what was recorded. */
    public synchronized void cancel() {
        try {
            stopPiece();
        } catch (RuntimeException e) {
            log("cancel", e);
        }
        piece.delete();
        new File(fileName).delete();
    }

    private void stopPiece() {
        MediaRecorder r = recorder;
        recorder = null;
        if (r != null) {
            try {
                r.stop();
            } finally {
                r.release();
            }
        }
    }

    private void log(String what, Exception e) {
        if (loggable) {
            Log.w(TAG, what, e);
        }
    }
}
