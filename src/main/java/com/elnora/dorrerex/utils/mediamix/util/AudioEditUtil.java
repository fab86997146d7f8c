package com.elnora.dorrerex.utils.mediamix.util;

import com.elnora.dorrerex.utils.mediamix.bean.Audio;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Edits 16-bit PCM WAV files.
 */
public class AudioEditUtil {

    private static final int BUFFER_SIZE = 16 * 1024;

    /**
     * Mixes addAudio into originAudio from startTime on and writes the result to outAudio's path as a
     * WAV of originAudio's length and format. Both inputs must have the same format (16-bit PCM).
     * Where they overlap each sample is origin * originVolume + added * addVolume, clipped to 16
     * bits; elsewhere the origin is kept as it is. Added sound past the origin's end is dropped.
     *
     * @param startTime    seconds into the origin where the added audio starts
     * @param originVolume weight of the origin where the added audio plays (0 replaces it)
     * @param addVolume    weight of the added audio
     */
    public static void mixAudioWithSame(Audio originAudio, Audio addAudio, Audio outAudio,
                                        float startTime, float originVolume, float addVolume) {
        int frameBytes = originAudio.getChannel() * originAudio.getBitNum() / 8;
        long originSize = originAudio.getDataSize();
        long startByte = Math.min((long) (startTime * originAudio.getSampleRate()) * frameBytes, originSize);
        long addedLeft = addAudio.getDataSize() - addAudio.getDataSize() % 2;

        InputStream originIn = null;
        InputStream addedIn = null;
        OutputStream out = null;
        try {
            originIn = openData(originAudio);
            addedIn = openData(addAudio);
            out = new BufferedOutputStream(new FileOutputStream(outAudio.getPath()));
            out.write(getWavHeader(originAudio.getSampleRate(), originAudio.getChannel(),
                    originAudio.getBitNum(), originSize));

            byte[] originBuffer = new byte[BUFFER_SIZE];
            byte[] addedBuffer = new byte[BUFFER_SIZE];
            long position = 0;
            while (position < originSize) {
                int count = readFully(originIn, originBuffer, (int) Math.min(BUFFER_SIZE, originSize - position));
                if (count <= 0) {
                    break;
                }
                int from = (int) Math.max(0, startByte - position);
                if (from < count && addedLeft > 0) {
                    int length = (int) Math.min(count - from, addedLeft);
                    int got = readFully(addedIn, addedBuffer, length - length % 2);
                    got -= got % 2;
                    for (int i = 0; i < got; i += 2) {
                        int o = from + i;
                        int mixed = Math.round(getShort(originBuffer, o) * originVolume
                                + getShort(addedBuffer, i) * addVolume);
                        mixed = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, mixed));
                        originBuffer[o] = (byte) mixed;
                        originBuffer[o + 1] = (byte) (mixed >> 8);
                    }
                    addedLeft = got < length - length % 2 ? 0 : addedLeft - got;
                }
                out.write(originBuffer, 0, count);
                position += count;
            }
            out.close();
            out = null;
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(out);
            out = null;
            new File(outAudio.getPath()).delete();
        } finally {
            closeQuietly(originIn);
            closeQuietly(addedIn);
            closeQuietly(out);
        }
    }

    /**
     * The 44-byte header of a PCM WAV file holding dataSize bytes of samples.
     */
    public static byte[] getWavHeader(int sampleRate, int channels, int bitNum, long dataSize) {
        int blockAlign = channels * bitNum / 8;
        byte[] header = new byte[44];
        putAscii(header, 0, "RIFF");
        putInt(header, 4, (int) (dataSize + 36));
        putAscii(header, 8, "WAVE");
        putAscii(header, 12, "fmt ");
        putInt(header, 16, 16);
        putShort(header, 20, 1);
        putShort(header, 22, channels);
        putInt(header, 24, sampleRate);
        putInt(header, 28, sampleRate * blockAlign);
        putShort(header, 32, blockAlign);
        putShort(header, 34, bitNum);
        putAscii(header, 36, "data");
        putInt(header, 40, (int) dataSize);
        return header;
    }

    private static InputStream openData(Audio audio) throws IOException {
        FileInputStream in = new FileInputStream(audio.getPath());
        in.getChannel().position(audio.getDataOffset());
        return new BufferedInputStream(in);
    }

    /**
     * Reads up to length bytes, stopping early only at the end of the stream.
     */
    static int readFully(InputStream in, byte[] buffer, int length) throws IOException {
        int total = 0;
        while (total < length) {
            int read = in.read(buffer, total, length - total);
            if (read < 0) {
                break;
            }
            total += read;
        }
        return total;
    }

    private static int getShort(byte[] buffer, int index) {
        return (short) ((buffer[index] & 0xFF) | (buffer[index + 1] << 8));
    }

    private static void putAscii(byte[] buffer, int index, String text) {
        for (int i = 0; i < text.length(); i++) {
            buffer[index + i] = (byte) text.charAt(i);
        }
    }

    private static void putShort(byte[] buffer, int index, int value) {
        buffer[index] = (byte) value;
        buffer[index + 1] = (byte) (value >> 8);
    }

    private static void putInt(byte[] buffer, int index, int value) {
        putShort(buffer, index, value);
        putShort(buffer, index + 2, value >> 16);
    }

    static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
