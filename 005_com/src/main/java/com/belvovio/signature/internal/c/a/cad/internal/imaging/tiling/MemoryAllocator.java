package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.external.vendor.cad.internal.imaging.system.ApiMarker;
import com.belvovio.signature.internal.external.vendor.cad.internal.imaging.system.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.external.vendor.cad.internal.imaging.system.runtime.MemoryInfo;

public class MemoryAllocator {
    private static int memoryLimit;

    /**
     * A value of 0 or less means there is no limit. Nothing shown here sets it.
     */
    public static @ApiMarker
    int getMemoryLimit() {
        return memoryLimit;
    }

    /**
     * The returned array may be shorter than bytesCount, so callers must use its length.
     */
    public static byte[] allocateBytes(long bytesCount) {
        if (bytesCount <= 0L) {
            throw new ArgumentOutOfRangeException("bytesCount", "Expected positive number of bytes.");
        }
        long size = bytesCount;
        byte[] data = null;
        int mod = 2;
        long maxMemory = MemoryInfo.getAvailableBytes(true);
        long maxArraySize = 2147483647L;
        // Retries with ever smaller sizes until an allocation succeeds.
        while (data == null) {
            try {
                if (MemoryAllocator.getMemoryLimit() > 0 && size > (long) MemoryAllocator.getMemoryLimit() || size > maxMemory || size > maxArraySize) {
                    throw new OutOfMemoryError();
                }
                data = new byte[(int) size];
            } catch (OutOfMemoryError e) {
                // The divisor doubles on each retry, so sizes shrink quickly: 1000 goes to 500,
                // then 62, then 7, then 1. After that it gives up.
                long tempSize = size / (long) mod;
                // When size is above 1, one last attempt is made with a single byte before the
                // error is rethrown.
                if (size > 1L && tempSize == 0L) {
                    tempSize = 1L;
                }
                size = tempSize;
                mod <<= 1;
                if (size == 0L) {
                    throw e;
                }
            }
        }
        return data;
    }

    public static boolean canAllocate(long bytesCount) {
        Runtime runtime = Runtime.getRuntime();
        // Uses a third of the heap that could still be claimed, which is max minus total plus
        // free.
        long freeMemory = (runtime.maxMemory() - runtime.totalMemory() + runtime.freeMemory()) / 3L;
        return bytesCount <= Integer.MAX_VALUE && bytesCount <= freeMemory;
    }
}
