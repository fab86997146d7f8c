/*
 * Builds small stereo 16-bit WAV files in a temporary folder, mixes one into another with
 * AudioEditUtil.mixAudioWithSame, and compares the result sample by sample with an expected
 * interleaved array. wav writes and parses a file, mix writes to out.wav, and samples first checks
 * that the output keeps the origin's rate, channels, bit depth and data size, then decodes it.
 */
package com.elnora.dorrerex.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.elnora.dorrerex.utils.mediamix.bean.Audio;
import com.elnora.dorrerex.utils.mediamix.util.AudioEditUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * How a recording is mixed into the video's sound (AudioEditUtil.mixAudioWithSame, as MixUtils calls
 * it for each sentence: at the sentence's time1, the original's weight 0 and the recording's 1).
 */
public class MixingRulesTest {
    /**
     * Frames per second of every file, so a start time t lands on frame t × RATE, e.g. 0.55 s on
     * frame 4400.
     */
    private static final int RATE = 8000;

    /**
     * A fresh folder for each test, deleted after it, so the fixed names origin.wav, added.wav and
     * out.wav never clash between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A stereo 16-bit WAV whose frame i holds left[i] and right[i]. */
    private Audio wav(String name, short[] left, short[] right) throws Exception {
        // Four bytes per frame, left then right, little-endian as WAV stores them; the capacity is
        // therefore the data size handed to the header.
        ByteBuffer data = ByteBuffer.allocate(left.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < left.length; i++) {
            data.putShort(left[i]).putShort(right[i]);
        }
        File file = folder.newFile(name);
        Files.write(file.toPath(), concat(AudioEditUtil.getWavHeader(RATE, 2, 16, data.capacity()), data.array()));
        return Audio.createAudioFromFile(file);
    }

    private static short[] ramp(int frames, int from, int step) {
        short[] samples = new short[frames];
        for (int i = 0; i < frames; i++) {
            // The cast wraps on overflow, so callers keep from + frames × step inside the 16-bit
            // range.
            samples[i] = (short) (from + i * step);
        }
        return samples;
    }

    private static short[] level(int frames, int value) {
        short[] samples = new short[frames];
        Arrays.fill(samples, (short) value);
        return samples;
    }

    private Audio mix(Audio origin, Audio added, float startTime, float originVolume, float addVolume) {
        Audio out = new Audio();
        // Every call writes the same out.wav, so a second mix in one test overwrites the first,
        // whose samples must be read before it.
        out.setPath(new File(folder.getRoot(), "out.wav").getPath());
        AudioEditUtil.mixAudioWithSame(origin, added, out, startTime, originVolume, addVolume);
        return out;
    }

    /** The output's samples, after checking that it is a WAV of the origin's format and length. */
    private static short[] samples(Audio out, Audio origin) throws Exception {
        Audio read = Audio.createAudioFromFile(new File(out.getPath()));
        assertEquals(origin.getSampleRate(), read.getSampleRate());
        assertEquals(origin.getChannel(), read.getChannel());
        assertEquals(origin.getBitNum(), read.getBitNum());
        assertEquals(origin.getDataSize(), read.getDataSize());
        ByteBuffer data = ByteBuffer.wrap(Files.readAllBytes(new File(out.getPath()).toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // The samples start where the parser found the data; the short view keeps the
        // little-endian order and begins at this position, and it holds two values per frame.
        data.position((int) read.getDataOffset());
        short[] samples = new short[(int) read.getDataSize() / 2];
        data.asShortBuffer().get(samples);
        return samples;
    }

    private static short[] interleave(short[] left, short[] right) {
        short[] samples = new short[left.length * 2];
        for (int i = 0; i < left.length; i++) {
            samples[2 * i] = left[i];
            samples[2 * i + 1] = right[i];
        }
        return samples;
    }

    @Test
    public void theRecordingReplacesTheOriginalFromItsStartForItsLength() throws Exception {
        // 1 s of original; 0.25 s of recording at 0.55 s, a span that crosses the mixer's buffers.
        short[] left = ramp(RATE, -4000, 1);
        short[] right = ramp(RATE, 4000, -1);
        Audio origin = wav("origin.wav", left, right);
        Audio added = wav("added.wav", ramp(RATE / 4, 100, 3), ramp(RATE / 4, -100, -3));
        short[] expectedLeft = left.clone();
        short[] expectedRight = right.clone();
        // 0.55 s × 8000 = frame 4400; with the origin's weight 0 the 2000 recorded frames replace
        // frames 4400 to 6399 exactly, and the rest stays as it was.
        for (int i = 0; i < RATE / 4; i++) {
            expectedLeft[4400 + i] = (short) (100 + 3 * i);
            expectedRight[4400 + i] = (short) (-100 - 3 * i);
        }
        assertArrayEquals(interleave(expectedLeft, expectedRight), samples(mix(origin, added, 0.55f, 0, 1), origin));
    }

    @Test
    public void weightedSumsAreClippedTo16Bits() throws Exception {
        short[] left = {20000, -20000, 1000, 0};
        short[] right = {-20000, 20000, -1000, 0};
        Audio origin = wav("origin.wav", left, right);
        Audio added = wav("added.wav", new short[]{20000, -20000, 300, 2}, new short[]{-20000, 20000, -300, -2});
        // Weights 1 and 1: 20000 + 20000 = 40000 clips to 32767 and −40000 to −32768, while 1000 +
        // 300 = 1300 and 0 + 2 = 2 pass unchanged.
        assertArrayEquals(new short[]{32767, -32768, -32768, 32767, 1300, -1300, 2, -2},
                samples(mix(origin, added, 0, 1, 1), origin));
        // Weights 0.5 each: the same pairs give 20000, 650 and 1, all inside the 16-bit range, so
        // nothing is cut.
        assertArrayEquals(new short[]{20000, -20000, -20000, 20000, 650, -650, 1, -1},
                samples(mix(origin, added, 0, 0.5f, 0.5f), origin));
    }

    @Test
    public void aRecordingPastTheOriginalsEndIsCutThere() throws Exception {
        short[] left = level(RATE, 500);
        short[] right = level(RATE, -500);
        Audio origin = wav("origin.wav", left, right);
        Audio added = wav("added.wav", level(RATE / 2, 7000), level(RATE / 2, -7000));
        short[] expectedLeft = left.clone();
        short[] expectedRight = right.clone();
        // 0.9 s is frame 7200; the 4000-frame recording would run to 11200, but only frames 7200
        // to 7999 change and the output keeps the origin's length.
        Arrays.fill(expectedLeft, 7200, RATE, (short) 7000);
        Arrays.fill(expectedRight, 7200, RATE, (short) -7000);
        assertArrayEquals(interleave(expectedLeft, expectedRight), samples(mix(origin, added, 0.9f, 0, 1), origin));
        // 1.5 s is frame 12000, past the origin's 8000 frames, so nothing is mixed in and the
        // output equals the origin.
        assertArrayEquals(interleave(left, right), samples(mix(origin, added, 1.5f, 0, 1), origin));
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
