package com.belvovio.signature.internal.c.a.s.i.imaging2;

public class ArrayUtils {
    /**
     * Zero or negative turns off the size check in allocateBytes.
     */
    private static int maxArraySize;

    public static int getMaxArraySize() {
        return maxArraySize;
    }

    /**
     * Allocates byte array with <paramref name = "bytesCount" /> elements.
     * If there is not enough memory, retries with successively smaller lengths and returns the first array that could be allocated.
     *
     * @param bytesCount Number of bytes needed.
     * @return Allocated byte array
     */
    public static byte[] allocateBytes(long bytesCount) {
        // Zero and negative counts are rejected.
        if (bytesCount <= 0) {
            throw new com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2("bytesCount", "Expected positive number of bytes.");
        }
        long neededAllocation = bytesCount;
        long allocationStep = bytesCount;
        long currentAllocation = 0;
        int divisor = 2;
        byte[] allocatedArray = null;
        while (allocatedArray == null) {
            try {
                // This exception is not caught below, so an over-limit request fails at once with
                // no retry.
                if (getMaxArraySize() > 0 && neededAllocation > getMaxArraySize()) {
                    throw new com.belvovio.signature.internal.animation.exceptions.InsufficientMemoryException();
                }
                allocatedArray = new byte[(int) neededAllocation];
            } catch (java.lang.OutOfMemoryError ome) {
                currentAllocation = neededAllocation;
                allocationStep /= divisor;
                if (currentAllocation > 1 && (allocationStep == 0)) {
                    allocationStep = 1;
                }
                neededAllocation = allocationStep;
                divisor <<= 1;
                if (neededAllocation != 0) {
                    continue;
                }
                throw ome;
            }
        }

        return allocatedArray;
    }

    /**
     * Copies rectangular sub-array (<paramref name = "rect" />) of source byte array into target byte array.
     *
     * @param sourceArray Source byte array
     * @param stride      Stride of source byte array
     * @param height      Height of source byte array
     * @param subArray    Target byte array
     * @param rect        Copying rectangle
     * @param copyData    Specifies whether to copy data.
     * @return Copied byte array
     */
    public static byte[] copyRegion(byte[] sourceArray, int stride, int height, byte[] subArray, Rectangle2 rect, boolean copyData) {
        // The rectangle must lie inside the source. stride and rectangle units are both bytes per
        // row.
        int rectRight = rect.getRight();
        int rectLeft = rect.getX();
        int rectTop = rect.getY();
        int rectBottom = rect.getBottom();
        int rectWidth = rect.getWidth();
        int rectHeight = rect.getHeight();
        // A full region without copyData returns sourceArray itself, so later writes to the result
        // change the source.
        if ((rectLeft == 0) && (rectRight == stride) && (rectTop == 0) && (rectBottom == height)) {
            if (copyData) {
                // subArray must hold at least stride * height bytes.
                com.belvovio.signature.internal.palette.ArrayOps.copyBytes(sourceArray, 0, subArray, 0, stride * height);
            } else {
                subArray = sourceArray;
            }
        } else if ((rectLeft == 0) && (rectRight == stride)) {
            // Full-width rows are contiguous, so one copy of width * height bytes starting at row
            // rectTop is enough.
            com.belvovio.signature.internal.palette.ArrayOps.copyBytes(sourceArray, rectTop * stride, subArray, 0, rectWidth * rectHeight);
        } else {
            int rectStride = rectWidth;
            // Example: stride 10 and rectangle x=2, y=3, w=4, h=2 read from 32 and 42 and write to
            // target offsets 0 and 4.
            int rectLocation = (rectTop * stride) + rectLeft;
            for (int i = 0; i < rectHeight; i++) {
                com.belvovio.signature.internal.palette.ArrayOps.copyBytes(sourceArray, rectLocation + (i * stride), subArray, i * rectStride, rectStride);
            }
        }
        return subArray;
    }

    /**
     * Tries to allocate byte arrays totalling <paramref name = "length" /> bytes and releases them again.
     *
     * @param length The number of bytes to be allocated.
     * @return <c>true</c> if the memory could be allocated; otherwise, <c>false</c>.
     */
    public static boolean canAllocate(long length) {
        // All chunks stay referenced together, so the whole total has to fit at once.
        // 5,000,000,000 becomes two chunks of 0x7FFFFFFE plus 705,032,708.
        boolean result;
        com.belvovio.signature.internal.port.common.runtime.collections.Generic.IList<byte[]> segments = new com.belvovio.signature.internal.port.common.runtime.collections.Generic.GenericList<byte[]>();
        try {
            result = true;
            final long max_len = 0x7FFFFFFF - 1;
            // A length of zero or less allocates nothing and returns true.
            while (length > 0) {
                long len = length;
                if (len > max_len) {
                    len = max_len;
                }
                length -= len;
                segments.addItem(new byte[(int) len]);
            }
        } catch (java.lang.OutOfMemoryError m) {
            result = false;
        } finally {
            if (!com.belvovio.signature.internal.port.common.runtime.ms.System.ObjectHelper.referenceEquals(segments, null)) {
                // Dropping the references lets the garbage collector reclaim the chunks, so
                // nothing is kept after returning.
                for (int i = segments.size() - 1; i >= 0; i--) {
                    segments.set_Item(i, null);
                }
                segments = null;
            }
        }
        return result;
    }
}
