/*
 * Copies a byte range between two arrays held by ArrayConverter wrappers; the offsets and the
 * length count bytes, not elements. When both arrays have the same element kind and the range
 * falls on element boundaries, whole elements are copied with System.arraycopy. Otherwise both
 * ranges are viewed as byte buffers through AlignedBuffer, copied byte by byte, and merged back
 * into the destination.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

import com.belvovio.signature.internal.compat.dotnet.ms.core.util.AlignedBuffer;

import java.nio.ByteBuffer;

public class ArrayUtils {

    public static void copyBlock(ArrayConverter src, int srcOffset, ArrayConverter dst, int dstOffset, int length) {
        if (src == null)
            throw new ArgumentNullException2("src");
        
        if (dst == null)
            throw new ArgumentNullException2("dst");
        
        if (srcOffset < 0)
            throw new ArgumentOutOfRangeException2("srcOffset", "Non-negative number required.");
        
        if (dstOffset < 0)
            throw new ArgumentOutOfRangeException2("dstOffset", "Non-negative number required.");
        
        if (length < 0)
            throw new ArgumentOutOfRangeException2("count", "Non-negative number required.");

        Object oSrc = ArrayConverter.getArray(src);
        Object oDst = ArrayConverter.getArray(dst);

        AlignedBuffer.ElementKind srcKind = AlignedBuffer.toElementKind(AlignedBuffer.getType(oSrc));
        AlignedBuffer.ElementKind dstKind = AlignedBuffer.toElementKind(AlignedBuffer.getType(oDst));

        int srcElemSize = AlignedBuffer.getElementSize(srcKind);
        int dstElemSize = AlignedBuffer.getElementSize(dstKind);

        // Fast path: with element size 4, offsets 8 and 12 and length 16 copy 4 elements, starting
        // at indexes 2 and 3. Byte kinds skip the alignment test.
        if (srcKind.equals(dstKind)) {
            if (srcKind.equals(AlignedBuffer.ElementKind.ByteObject) || srcKind.equals(AlignedBuffer.ElementKind.BytePrimitive)) {
                copyArray(oSrc, srcOffset, oDst, dstOffset, length, srcElemSize);
                return;
            } else if (srcOffset % srcElemSize == 0 && dstOffset % dstElemSize == 0 && length % srcElemSize == 0) {
                // both arrays can be copied using memory copy
                copyArray(oSrc, srcOffset, oDst, dstOffset, length, srcElemSize);
                return;
            }
        }

        AlignedBuffer abSrc = AlignedBuffer.create(oSrc, srcOffset, length, srcKind, srcElemSize);
        AlignedBuffer abDst = AlignedBuffer.create(oDst, dstOffset, length, dstKind, dstElemSize);

        ByteBuffer bbSrc = abSrc.getAlignedBuffer(); // buffer
        ByteBuffer bbDst = abDst.getAlignedBuffer(); // result

        // Each aligned buffer starts at getAlignedOffset(), so the position is the requested
        // offset's distance from that start.
        bbDst.position(dstOffset - abDst.getAlignedOffset());
        bbSrc.position(srcOffset - abSrc.getAlignedOffset());

        for (int i = 0; i < length; ++i)
            bbDst.put(bbSrc.get());

        // Only the destination is merged back; the source buffer is only read.
        abDst.merge();
    }

    private static void copyArray(Object srcArray, int srcOffset, Object dstArray, int dstOffset, int length, int elemSize) {
        AlignedBuffer.checkBounds(srcArray, srcOffset, length, elemSize);
        AlignedBuffer.checkBounds(dstArray, dstOffset, length, elemSize);
        // The byte offsets and the length are divided by the element size to get element indexes
        // and an element count.
        System.arraycopy(srcArray, srcOffset / elemSize, dstArray, dstOffset / elemSize, length / elemSize);
    }
}
