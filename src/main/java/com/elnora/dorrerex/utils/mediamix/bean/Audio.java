/*
 * Holds a WAV file's format and the location of its sample data. createAudioFromFile fills it by
 * walking the RIFF chunks: it checks the RIFF and WAVE tags, reads format fields from the fmt
 * chunk, and stops at the data chunk, recording its byte offset and size. AudioEditUtil's openData
 * later seeks to that offset.
 */
package com.elnora.dorrerex.utils.mediamix.bean;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * A PCM WAV file: its path, format, and where its sample data lies in the file.
 */
public class Audio {

    private String path;
    private int sampleRate;
    private int channel;
    private int bitNum;
    /**
     * Byte offset of the sample data in the file.
     */
    private long dataOffset;
    /**
     * Length of the sample data in bytes.
     */
    private long dataSize;

    public Audio() {
    }

    /**
     * Reads the RIFF/WAVE header of a PCM WAV file.
     *
     * @throws IOException when the file is not a PCM WAV file
     */
    public static Audio createAudioFromFile(File file) throws Exception {
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            byte[] id = new byte[4];
            in.readFully(id);
            // The RIFF size field is read and ignored; the real file length bounds the data size
            // instead.
            readIntLE(in);
            byte[] wave = new byte[4];
            in.readFully(wave);
            if (!"RIFF".equals(new String(id, "US-ASCII")) || !"WAVE".equals(new String(wave, "US-ASCII"))) {
                throw new IOException("not a WAV file: " + file);
            }
            Audio audio = new Audio();
            audio.path = file.getAbsolutePath();
            // position counts bytes consumed so far: 12 after the RIFF tag, the size field and the
            // WAVE tag.
            long position = 12;
            boolean hasFormat = false;
            while (true) {
                try {
                    in.readFully(id);
                } catch (EOFException e) {
                    throw new IOException("no data chunk: " + file);
                }
                // Masking reads the 32-bit chunk size as unsigned, so sizes above 2 GB do not turn
                // negative.
                long size = readIntLE(in) & 0xFFFFFFFFL;
                position += 8;
                String chunk = new String(id, "US-ASCII");
                if ("fmt ".equals(chunk)) {
                    int format = readShortLE(in);
                    audio.channel = readShortLE(in);
                    audio.sampleRate = readIntLE(in);
                    readIntLE(in); // byte rate
                    readShortLE(in); // block align
                    audio.bitNum = readShortLE(in);
                    // Format 1 is PCM and 0xFFFE is WAVE_FORMAT_EXTENSIBLE. The fields are read
                    // before this check, so they are already set when it throws.
                    if (format != 1 && format != 0xFFFE) {
                        throw new IOException("not PCM (format " + format + "): " + file);
                    }
                    // Subtracts the 16 bytes already read and adds one pad byte for an odd size,
                    // because chunks are word-aligned. For example, a size-18 fmt chunk skips 2
                    // more bytes and a size-40 one skips 24.
                    skipFully(in, size + (size & 1) - 16);
                    hasFormat = true;
                } else if ("data".equals(chunk)) {
                    if (!hasFormat) {
                        throw new IOException("data before fmt: " + file);
                    }
                    audio.dataOffset = position;
                    // Clamped to the bytes really in the file: a declared size of 1,000,000 at
                    // offset 44 in a 500,044-byte file gives 500,000.
                    audio.dataSize = Math.min(size, file.length() - position);
                    return audio;
                } else {
                    skipFully(in, size + (size & 1));
                }
                position += size + (size & 1);
            }
        } finally {
            in.close();
        }
    }

    private static int readIntLE(DataInputStream in) throws IOException {
        return Integer.reverseBytes(in.readInt());
    }

    private static int readShortLE(DataInputStream in) throws IOException {
        // The mask returns the field as unsigned, so 0xFFFE reads as 65534 and matches the literal
        // in the format check.
        return Short.reverseBytes(in.readShort()) & 0xFFFF;
    }

    private static void skipFully(DataInputStream in, long count) throws IOException {
        while (count > 0) {
            long skipped = in.skip(count);
            if (skipped <= 0) {
                throw new EOFException();
            }
            count -= skipped;
        }
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannel() {
        return channel;
    }

    public int getBitNum() {
        return bitNum;
    }

    public long getDataOffset() {
        return dataOffset;
    }

    public long getDataSize() {
        return dataSize;
    }
}
