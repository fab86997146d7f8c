package com.elnora.dorrerex;

import com.facebook.common.soloader.SoLoaderShim;
import com.facebook.imagepipeline.memory.NativeMemoryChunk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;
import java.util.TreeMap;

/**
 * The host's side of Fresco's native memory (libimagepipeline, which comes in Fresco's AAR built for
 * Android and can't load in the JVM): NativeMemoryChunk's native calls, backed by Java arrays. An
 * address is a block's base plus an offset into it. Fresco keeps every fetched or decoded image in
 * such chunks, so without this no SimpleDraweeView draws. robolectric.properties registers it.
 */
@Implements(NativeMemoryChunk.class)
public class ShadowNativeMemoryChunk {
    private static final TreeMap<Long, byte[]> blocks = new TreeMap<>();
    private static long next = 16;

    @Implementation
    protected static void __staticInitializer__() {
        SoLoaderShim.setInTestMode();
    }

    @Implementation
    protected static synchronized long nativeAllocate(int size) {
        long address = next;
        blocks.put(address, new byte[size]);
        next += size + 16;
        return address;
    }

    @Implementation
    protected static synchronized void nativeFree(long address) {
        blocks.remove(address);
    }

    @Implementation
    protected static synchronized void nativeCopyToByteArray(long from, byte[] to, int offset, int count) {
        Map.Entry<Long, byte[]> block = blocks.floorEntry(from);
        System.arraycopy(block.getValue(), (int) (from - block.getKey()), to, offset, count);
    }

    @Implementation
    protected static synchronized void nativeCopyFromByteArray(long to, byte[] from, int offset, int count) {
        Map.Entry<Long, byte[]> block = blocks.floorEntry(to);
        System.arraycopy(from, offset, block.getValue(), (int) (to - block.getKey()), count);
    }

    @Implementation
    protected static synchronized void nativeMemcpy(long to, long from, int count) {
        Map.Entry<Long, byte[]> source = blocks.floorEntry(from);
        Map.Entry<Long, byte[]> target = blocks.floorEntry(to);
        System.arraycopy(source.getValue(), (int) (from - source.getKey()), target.getValue(), (int) (to - target.getKey()), count);
    }

    @Implementation
    protected static synchronized byte nativeReadByte(long address) {
        Map.Entry<Long, byte[]> block = blocks.floorEntry(address);
        return block.getValue()[(int) (address - block.getKey())];
    }
}
