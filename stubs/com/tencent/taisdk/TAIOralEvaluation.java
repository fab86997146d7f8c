// Stand-in for Tencent TAI oral evaluation (com.tencent.taisdk), which no registry serves and whose
// scoring service can't be had. It records 16 kHz mono PCM from the microphone with AudioRecord until
// stopped, then scores the recording against param.refText and keeps it on the app's backend:
// - the recording is cut into 20 ms frames; a frame is voiced when its RMS level is at least
//   VOICED_RMS. From the first voiced frame to the end, the recording is split into equal parts, one
//   per reference word in order;
// - a word's pronAccuracy is 100 x the voiced share of its part; a word whose part is under 10 %
//   voiced is missing (matchTag 2), otherwise matchTag is 0;
// - pronAccuracy is the mean over the words, pronCompletion the share of words not missing, and
//   pronFluency the voiced share between the first and the last voiced frame;
// - with storageMode 1 the recording is PUT as a WAV file to <api_host>tai/<sessionId>.wav (api_host
//   is the app's string resource of that name), and that URL is the result's audioUrl.
// The start and stop callbacks run on the calling thread with code 0; the listener gets the result
// (data.bEnd true) or the error on the main thread.
package com.tencent.taisdk;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TAIOralEvaluation {
    private static final int SAMPLE_RATE = 16000;
    private static final int BYTES_PER_MS = SAMPLE_RATE * 2 / 1000;
    private static final int FRAME_BYTES = 20 * BYTES_PER_MS;
    private static final double VOICED_RMS = 600;
    private static final int MAX_BYTES = 5 * 60 * 1000 * BYTES_PER_MS;
    private static final int ERROR_RECORD = 1;
    private static final int ERROR_STATE = 2;
    private static final int ERROR_UPLOAD = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile TAIOralEvaluationListener listener;
    private volatile boolean recording;

    public void setListener(TAIOralEvaluationListener listener) {
        this.listener = listener;
    }

    public boolean isRecording() {
        return recording;
    }

    public void startRecordAndEvaluation(final TAIOralEvaluationParam param, TAIOralEvaluationCallback callback) {
        if (recording) {
            callback.onResult(new TAIError(ERROR_STATE, "already recording"));
            return;
        }
        final AudioRecord record;
        try {
            int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 200 * BYTES_PER_MS));
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                throw new IllegalStateException("microphone not available");
            }
            record.startRecording();
        } catch (RuntimeException e) {
            TAIError error = new TAIError(ERROR_RECORD, "record failed: " + e.getMessage());
            callback.onResult(error);
            deliver(null, error);
            return;
        }
        recording = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] pcm = capture(record);
                record.stop();
                record.release();
                evaluate(param, pcm);
            }
        }, "TAIOralEvaluation").start();
        callback.onResult(new TAIError(0, "ok"));
    }

    /** Ends the recording; the result follows through the listener. */
    public void stopRecordAndEvaluation(TAIOralEvaluationCallback callback) {
        if (!recording) {
            callback.onResult(new TAIError(ERROR_STATE, "not recording"));
            return;
        }
        recording = false;
        callback.onResult(new TAIError(0, "ok"));
    }

    private byte[] capture(AudioRecord record) {
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        byte[] buffer = new byte[5 * FRAME_BYTES];
        long startNanos = System.nanoTime();
        try {
            while (recording) {
                int n = record.read(buffer, 0, buffer.length);
                if (n < 0) {
                    break;
                }
                if (pcm.size() < MAX_BYTES) {
                    pcm.write(buffer, 0, n);
                }
                // A source that answers at once (an emulated microphone) is held to real time.
                long aheadMs = pcm.size() / BYTES_PER_MS - (System.nanoTime() - startNanos) / 1000000;
                if (n == 0 || aheadMs > 0) {
                    Thread.sleep(Math.max(aheadMs, 10));
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        recording = false;
        return pcm.toByteArray();
    }

    private void evaluate(TAIOralEvaluationParam param, byte[] pcm) {
        TAIOralEvaluationRet ret = score(pcm, param.refText == null ? "" : param.refText);
        ret.sessionId = param.sessionId;
        ret.audioUrl = "";
        if (param.storageMode == 1) {
            try {
                ret.audioUrl = upload(param.context, param.sessionId, pcm);
            } catch (IOException e) {
                deliver(null, new TAIError(ERROR_UPLOAD, "upload failed: " + e.getMessage()));
                return;
            }
        }
        deliver(ret, new TAIError(0, "ok"));
    }

    private static TAIOralEvaluationRet score(byte[] pcm, String refText) {
        ByteBuffer samples = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN);
        int frames = pcm.length / FRAME_BYTES;
        boolean[] voiced = new boolean[frames];
        int first = -1;
        int last = -1;
        for (int f = 0; f < frames; f++) {
            double sum = 0;
            for (int i = 0; i < FRAME_BYTES / 2; i++) {
                double s = samples.getShort(f * FRAME_BYTES + i * 2);
                sum += s * s;
            }
            voiced[f] = Math.sqrt(sum / (FRAME_BYTES / 2)) >= VOICED_RMS;
            if (voiced[f]) {
                if (first < 0) {
                    first = f;
                }
                last = f;
            }
        }
        List<TAIOralEvaluationWord> words = new ArrayList<>();
        for (String token : refText.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}']+")) {
            if (!token.isEmpty()) {
                TAIOralEvaluationWord word = new TAIOralEvaluationWord();
                word.word = token;
                words.add(word);
            }
        }
        TAIOralEvaluationRet ret = new TAIOralEvaluationRet();
        ret.words = words;
        if (first < 0 || words.isEmpty()) {
            for (TAIOralEvaluationWord word : words) {
                word.matchTag = 2;
            }
            return ret;
        }
        int span = frames - first;
        double accuracySum = 0;
        int spoken = 0;
        for (int w = 0; w < words.size(); w++) {
            double share = voicedShare(voiced, first + w * span / words.size(), first + (w + 1) * span / words.size());
            TAIOralEvaluationWord word = words.get(w);
            word.pronAccuracy = 100 * share;
            word.matchTag = share < 0.1 ? 2 : 0;
            accuracySum += word.pronAccuracy;
            spoken += word.matchTag == 0 ? 1 : 0;
        }
        ret.pronAccuracy = accuracySum / words.size();
        ret.pronCompletion = (double) spoken / words.size();
        ret.pronFluency = voicedShare(voiced, first, last + 1);
        return ret;
    }

    private static double voicedShare(boolean[] voiced, int from, int to) {
        if (to <= from) {
            return 0;
        }
        int count = 0;
        for (int f = from; f < to; f++) {
            count += voiced[f] ? 1 : 0;
        }
        return (double) count / (to - from);
    }

    /** PUTs the recording as a WAV file to the backend and returns its URL. */
    private static String upload(Context context, String sessionId, byte[] pcm) throws IOException {
        int id = context.getResources().getIdentifier("api_host", "string", context.getPackageName());
        if (id == 0) {
            throw new IOException("no api_host string resource");
        }
        String url = context.getString(id) + "tai/" + Uri.encode(sessionId) + ".wav";
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes("US-ASCII")).putInt(36 + pcm.length).put("WAVEfmt ".getBytes("US-ASCII"))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes("US-ASCII")).putInt(pcm.length);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "audio/wav");
            connection.setFixedLengthStreamingMode(44 + pcm.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(header.array());
                out.write(pcm);
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status);
            }
        } finally {
            connection.disconnect();
        }
        return url;
    }

    private void deliver(final TAIOralEvaluationRet ret, final TAIError error) {
        final TAIOralEvaluationListener l = listener;
        if (l == null) {
            return;
        }
        final TAIOralEvaluationData data = new TAIOralEvaluationData();
        data.bEnd = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                l.onEvaluationData(data, ret, error);
            }
        });
    }
}
