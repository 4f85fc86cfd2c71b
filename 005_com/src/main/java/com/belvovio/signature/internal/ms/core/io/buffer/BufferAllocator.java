package com.belvovio.signature.internal.ms.core.io.buffer;

import com.belvovio.signature.internal.vendor.engine.ms.convert.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.vendor.engine.ms.convert.BufferUtils;
import com.belvovio.signature.internal.c.a.ms.convert.InsufficientMemoryException;

/**
 * Buffer allocation and rectangular copy helpers.
 */
public class BufferAllocator {

    //region Static Fields

    // Maximum number of bytes allowed for one allocation. <= 0 means unchecked allocation
    private static int maxAllocation;

    //endregion

    //region Methods

    public static int getMaxAllowedAllocation() {
        // A value of zero or below means allocations are not capped.
        return maxAllocation;
    }

    /**
     * Allocates memory block of requested size.
     *
     * @param size The size.
     * @return Array, representing allocated memory buffer.
     */
    public static byte[] allocate(long size) {
        // Zero and negative sizes are rejected before any allocation attempt.
        if (size <= 0) {
            throw new ArgumentOutOfRangeException("bytesCount", "Expected positive number of bytes.");
        }

        byte[] data = null;

        long currentSize = size;
        // Each failure divides by step, and step doubles every time. Example: size 1000, cap 10
        // tries 1000, 500, 125, 15, then 1. The returned array can be shorter than requested, so
        // callers must check its length.
        int step = 2;
        while (data == null) {
            try {
                if (maxAllocation > 0 && currentSize > maxAllocation) {
                    // Sizes above the limit are treated as an allocation failure
                    throw new InsufficientMemoryException();
                }
                data = new byte[(int)currentSize];
            } catch (InsufficientMemoryException outOfMemory) {
                long smallerSize = (currentSize / step);
                long minSize = 1;
                // Retry with a smaller size until the size drops to zero
                if (currentSize > 1 && (smallerSize == 0)) {
                    smallerSize = Math.min(currentSize, minSize);
                }
                currentSize = smallerSize;
                step *= 2;

                if (currentSize == 0) {
                    // Reached only after even a 1-byte attempt has failed, so the original failure
                    // is rethrown.
                    throw outOfMemory;
                }
            }
        }

        return data;
    }

    /**
     * Copy rectangular region to other smaller array
     *
     * @param sourceBuffer   Source data (image).
     * @param sourceWidth    Width of source image.
     * @param sourceHeight   Height of source image.
     * @param destBuffer     Destination data (array).
     * @param region         Region bounds (<see cref="Rectangle" />).
     * @param force_allocate Indicates the data should be copied to the destination if region equals the image.
     * @return The destination array, or the source array when the region equals the image and no copy is forced.
     */
    public static byte[] copyRectangle(byte[] sourceBuffer, int sourceWidth, int sourceHeight, byte[] destBuffer, ArrayHelper region, boolean force_allocate) {
        byte[] result = destBuffer;
        // Left/right are x bounds and top/bottom are y bounds. Offsets assume one byte per pixel,
        // row-major: index = y * width + x.
        int rowMax = region.getRight();
        int rowMin = region.getLeft();
        int colMin = region.getTop();
        int colMax = region.getBottom();
        int rectWidth = region.getWidth();
        int rectHeight = region.getHeight();

        // if left = top = 0, width = sourceWidth, height=sourceHeight, then it need
        // just copy source to destination
        if ((rowMin != 0 || rowMax != sourceWidth) ||
                (colMin != 0 || colMax != sourceHeight)) {
            // A full-width region is one contiguous run. Example: width 100, top 5, height 3
            // copies 300 bytes starting at 500.
            if (rowMin == 0 && rowMax == sourceWidth) {
                // The region spans the full image width, so it can be copied as one block
                BufferUtils.copyBlock(
                        ArrayConverter.wrap(sourceBuffer),
                        (colMin * sourceWidth),
                        ArrayConverter.wrap(destBuffer),
                        0,
                        (rectWidth * rectHeight));
            } else {
                // Example: width 100, left 10, top 5 starts at 510. Each line steps sourceWidth in
                // the source and rectWidth in the destination.
                int rectSourceStartPos = colMin * sourceWidth + rowMin;
                for (int line = 0; line < rectHeight; line++) {
                    BufferUtils.copyBlock(
                            ArrayConverter.wrap(sourceBuffer),
                            (rectSourceStartPos + line * sourceWidth),
                            ArrayConverter.wrap(destBuffer),
                            (line * rectWidth),
                            rectWidth);
                }
            }
        } else if (force_allocate) {
            // forced copy of the whole image into the destination
            BufferUtils.copyBlock(
                    ArrayConverter.wrap(sourceBuffer),
                    0,
                    ArrayConverter.wrap(destBuffer),
                    0,
                    sourceWidth * sourceHeight);
        } else {
            // The source itself is returned, so writes through the result change the source
            // buffer.
            result = sourceBuffer;
        }
        return result;
    }

    //endregion
}
