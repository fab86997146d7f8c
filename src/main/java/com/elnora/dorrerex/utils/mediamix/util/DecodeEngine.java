/*
 * Turns one source file into a 48 kHz stereo 16-bit WAV in three stages. The public method checks
 * the first 12 bytes for a RIFF/WAVE header and picks either the raw WAV reader or the
 * MediaExtractor/MediaCodec loop. Both feed 16-bit frames into a single WaveWriter, which
 * resamples them as they arrive. The writer's finish then flushes the last frames and patches the
 * real data size into the header it first wrote with size 0. The source rate and channel count
 * must reach the writer before its first frame, because later changes are ignored.
 */
package com.elnora.dorrerex.utils.mediamix.util;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.elnora.dorrerex.utils.mediamix.bean.Audio;
import com.elnora.dorrerex.utils.mediamix.callback.DecodeOperateInterface;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Decodes an audio file (or the sound of a video) to a 48 kHz, stereo, 16-bit PCM WAV file, the
 * format MixUtils encodes from. A WAV source is read directly; anything else goes through
 * MediaExtractor and MediaCodec. Runs on the calling thread and returns when the file is written.
 */
public class DecodeEngine {

    private static final int TARGET_SAMPLE_RATE = 48000;
    private static final int TARGET_CHANNELS = 2;
    private static final int TARGET_BITS = 16;
    /**
     * Each dequeue call on the codec waits at most 10 ms, so the loop keeps alternating between
     * feeding input and draining output instead of blocking on either.
     */
    private static final long TIMEOUT_US = 10000;

    private static DecodeEngine instance;

    /**
     * Created lazily on first call; the engine keeps no per-conversion state, since each
     * conversion builds its own WaveWriter.
     */
    public static DecodeEngine getInstance() {
        if (instance == null) {
            instance = new DecodeEngine();
        }
        return instance;
    }

    /**
     * Writes srcPath's sound to destPath as WAV. On failure no file is left at destPath.
     */
    public void convertMusicFileToWaveFile(String srcPath, String destPath, DecodeOperateInterface callback) {
        // Declared outside the try so the catch can close its stream; it stays null if opening
        // destPath fails.
        WaveWriter writer = null;
        try {
            writer = new WaveWriter(destPath);
            if (isWaveFile(new File(srcPath))) {
                decodeWave(srcPath, writer, callback);
            } else {
                decodeWithCodec(srcPath, writer, callback);
            }
            // Must run after decoding: it flushes the frames still owed and rewrites the header's
            // size field, which was written as 0.
            writer.finish();
            callback.updateDecodeProgress(100);
            callback.decodeSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            // abort only closes the stream, so the half-written file is then removed rather than
            // left with a zero-size header.
            if (writer != null) {
                writer.abort();
            }
            new File(destPath).delete();
            callback.decodeFail();
        }
    }

    private static boolean isWaveFile(File file) throws IOException {
        byte[] head = new byte[12];
        InputStream in = new FileInputStream(file);
        try {
            // A file shorter than 12 bytes fails the length check and goes to the codec path.
            return AudioEditUtil.readFully(in, head, 12) == 12
                    && "RIFF".equals(new String(head, 0, 4, "US-ASCII"))
                    && "WAVE".equals(new String(head, 8, 4, "US-ASCII"));
        } finally {
            in.close();
        }
    }

    private void decodeWave(String srcPath, WaveWriter writer, DecodeOperateInterface callback) throws Exception {
        Audio audio = Audio.createAudioFromFile(new File(srcPath));
        // Only 8-bit unsigned and 16-bit signed samples are converted below; any other size ends
        // in decodeFail.
        if (audio.getBitNum() != 8 && audio.getBitNum() != 16) {
            throw new IOException("unsupported sample size " + audio.getBitNum());
        }
        writer.setSourceFormat(audio.getSampleRate(), audio.getChannel());
        FileInputStream in = new FileInputStream(srcPath);
        try {
            // Skips the header and any chunks before the data chunk, starting at the offset Audio
            // found.
            in.getChannel().position(audio.getDataOffset());
            int frameBytes = audio.getChannel() * audio.getBitNum() / 8;
            byte[] buffer = new byte[frameBytes * 4096];
            // Rounded down to whole frames: for example, 1003 data bytes of 16-bit stereo (4-byte
            // frames) give 1000, so no frame is split.
            long left = audio.getDataSize() - audio.getDataSize() % frameBytes;
            long total = left;
            while (left > 0) {
                int count = AudioEditUtil.readFully(in, buffer, (int) Math.min(buffer.length, left));
                // A short read at the end of the file can stop mid-frame; the partial frame is
                // dropped, and a read with no whole frame ends the loop.
                count -= count % frameBytes;
                if (count <= 0) {
                    break;
                }
                ByteBuffer bytes = ByteBuffer.wrap(buffer, 0, count).order(ByteOrder.LITTLE_ENDIAN);
                if (audio.getBitNum() == 16) {
                    writer.write(bytes);
                } else {
                    // 8-bit WAV samples are unsigned around 128, so subtracting 128 and shifting
                    // left by 8 maps them to signed 16-bit: 255 gives 32512 and 0 gives -32768.
                    // Only the first two bytes of each frame are used.
                    for (int i = 0; i < count; i += audio.getChannel()) {
                        writer.writeFrame((buffer[i] & 0xFF) - 128 << 8,
                                audio.getChannel() > 1 ? (buffer[i + 1] & 0xFF) - 128 << 8 : (buffer[i] & 0xFF) - 128 << 8);
                    }
                }
                left -= count;
                // Percent of data bytes consumed; this path already reaches 100 on its last chunk.
                callback.updateDecodeProgress((int) ((total - left) * 100 / total));
            }
        } finally {
            in.close();
        }
    }

    @SuppressWarnings("deprecation")
    private void decodeWithCodec(String srcPath, WaveWriter writer, DecodeOperateInterface callback) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            extractor.setDataSource(srcPath);
            MediaFormat format = null;
            // Only the first audio track is decoded, so the picture tracks of a video are skipped.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat trackFormat = extractor.getTrackFormat(i);
                if (trackFormat.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    format = trackFormat;
                    extractor.selectTrack(i);
                    break;
                }
            }
            if (format == null) {
                throw new IOException("no audio track in " + srcPath);
            }
            // Without a duration, no progress is reported until the end.
            long durationUs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
            // The track's rate and channel count are a first guess; the decoder's format-changed
            // event below can still replace them while no frame has been written.
            writer.setSourceFormat(format.getInteger(MediaFormat.KEY_SAMPLE_RATE),
                    format.getInteger(MediaFormat.KEY_CHANNEL_COUNT));

            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            // These buffer arrays belong to the older MediaCodec API, hence the deprecation
            // suppression; the output array must be fetched again when the codec reports that it
            // changed.
            ByteBuffer[] inputBuffers = codec.getInputBuffers();
            ByteBuffer[] outputBuffers = codec.getOutputBuffers();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean outputDone = false;
            while (!outputDone) {
                if (!inputDone) {
                    int inIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (inIndex >= 0) {
                        ByteBuffer inputBuffer = inputBuffers[inIndex];
                        inputBuffer.clear();
                        // A negative size means the extractor has no more samples; an empty buffer
                        // flagged end of stream tells the decoder to flush its remaining output.
                        int size = extractor.readSampleData(inputBuffer, 0);
                        if (size < 0) {
                            codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(inIndex, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (outIndex >= 0) {
                    ByteBuffer outputBuffer = outputBuffers[outIndex];
                    // Only the valid bytes reach the writer. slice() starts at position 0 but
                    // resets the byte order to big-endian, so little-endian is set again for the
                    // 16-bit samples the writer reads.
                    outputBuffer.position(info.offset);
                    outputBuffer.limit(info.offset + info.size);
                    writer.write(outputBuffer.slice().order(ByteOrder.LITTLE_ENDIAN));
                    // Released only after writing, because the writer reads straight from the
                    // codec's buffer.
                    codec.releaseOutputBuffer(outIndex, false);
                    if (durationUs > 0) {
                        // Presentation time as a share of the duration, capped at 99 so that 100
                        // is sent only after finish.
                        callback.updateDecodeProgress((int) Math.min(99, info.presentationTimeUs * 100 / durationUs));
                    }
                    // The end-of-stream buffer can still carry samples, which is why it is written
                    // before the loop stops.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                    }
                } else if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat outputFormat = codec.getOutputFormat();
                    writer.setSourceFormat(outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE),
                            outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
                } else if (outIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    outputBuffers = codec.getOutputBuffers();
                }
            }
        } finally {
            if (codec != null) {
                try {
                    // stop throws IllegalStateException when the codec was created but never
                    // started, for example when configure failed; release still runs afterwards.
                    codec.stop();
                } catch (IllegalStateException e) {
                    // not started, nothing to stop
                }
                codec.release();
            }
            extractor.release();
        }
    }

    /**
     * Writes interleaved 16-bit frames of any rate and channel count as 48 kHz stereo, resampling
     * by linear interpolation (mono is doubled, channels past the second are dropped).
     */
    private static class WaveWriter {
        private final String path;
        private final OutputStream out;
        private int sourceRate;
        private int sourceChannels;
        /**
         * Index of the latest source frame received, -1 before any; once it reaches 0, the source
         * format is fixed.
         */
        private long sourceIndex = -1;
        /**
         * Output frames written so far; output frame n lies at source position n * sourceRate /
         * 48000.
         */
        private long outFrames;
        /**
         * The previous source frame, which is the left end of every interpolation.
         */
        private int lastLeft;
        private int lastRight;

        WaveWriter(String path) throws IOException {
            this.path = path;
            // The header is written with data size 0 so that samples start at the right offset;
            // finish rewrites it with the real size.
            out = new BufferedOutputStream(new FileOutputStream(path));
            out.write(AudioEditUtil.getWavHeader(TARGET_SAMPLE_RATE, TARGET_CHANNELS, TARGET_BITS, 0));
        }

        /**
         * The format of the frames that follow; only changed before the first frame.
         */
        void setSourceFormat(int sampleRate, int channels) {
            if (sourceIndex < 0) {
                sourceRate = sampleRate;
                sourceChannels = channels;
            }
        }

        /**
         * Writes 16-bit little-endian interleaved samples from buffer's position to its limit.
         */
        void write(ByteBuffer buffer) throws IOException {
            // A trailing partial frame is left unread in the buffer.
            while (buffer.remaining() >= 2 * sourceChannels) {
                int left = buffer.getShort();
                int right = sourceChannels > 1 ? buffer.getShort() : left;
                for (int c = 2; c < sourceChannels; c++) {
                    buffer.getShort();
                }
                writeFrame(left, right);
            }
        }

        void writeFrame(int left, int right) throws IOException {
            sourceIndex++;
            // The first frame has no predecessor to interpolate from, so it is only stored.
            if (sourceIndex > 0) {
                // Output frames whose source position falls between the last frame and this one.
                while (true) {
                    // Example at 44100 Hz: when source frame 1 arrives, output frame 0 (position
                    // 0, fraction 0) and output frame 1 (position 0.91875) are written, while
                    // output frame 2 at 1.8375 waits for source frame 2.
                    double position = outFrames * (double) sourceRate / TARGET_SAMPLE_RATE;
                    if (position >= sourceIndex) {
                        break;
                    }
                    // fraction stays in [0, 1), so each result lies between two 16-bit samples and
                    // fits in 16 bits after rounding.
                    double fraction = position - (sourceIndex - 1);
                    putFrame(lastLeft + (left - lastLeft) * fraction, lastRight + (right - lastRight) * fraction);
                }
            }
            lastLeft = left;
            lastRight = right;
        }

        private void putFrame(double left, double right) throws IOException {
            // Bytes go out low first. write(int) keeps only the low 8 bits, and the arithmetic
            // shift yields the right high byte for negative samples, so -2 gives 0xFE then 0xFF.
            int l = (int) Math.round(left);
            int r = (int) Math.round(right);
            out.write(l);
            out.write(l >> 8);
            out.write(r);
            out.write(r >> 8);
            outFrames++;
        }

        /**
         * Writes the last frame and the final sizes into the header.
         */
        void finish() throws IOException {
            if (sourceIndex >= 0) {
                // Output positions at or before the last source frame have no later frame to
                // interpolate towards, so they repeat it; a single source frame yields one output
                // frame.
                while (outFrames * (double) sourceRate / TARGET_SAMPLE_RATE <= sourceIndex) {
                    putFrame(lastLeft, lastRight);
                }
            }
            // The buffered stream is closed first so every sample is on disk before the header is
            // overwritten in place at the start of the file.
            out.close();
            RandomAccessFile file = new RandomAccessFile(path, "rw");
            try {
                // The data size is 4 bytes per output frame: 2 channels of 2 bytes each.
                file.write(AudioEditUtil.getWavHeader(TARGET_SAMPLE_RATE, TARGET_CHANNELS, TARGET_BITS,
                        outFrames * TARGET_CHANNELS * TARGET_BITS / 8));
            } finally {
                file.close();
            }
        }

        void abort() {
            // Leaves the header with size 0; the caller then deletes the file.
            AudioEditUtil.closeQuietly(out);
        }
    }
}
