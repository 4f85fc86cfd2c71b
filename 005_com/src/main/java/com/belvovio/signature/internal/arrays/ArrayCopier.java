/*
 * Copies count bytes from one wrapped array to another, with both offsets and count measured in
 * bytes, not elements. After the argument checks it unwraps both SystemArray values and gets each
 * element type and size from ArrayAccessor. Arrays of matching type use System.arraycopy when the
 * bytes line up with whole elements. Every other case goes byte by byte through the ByteBuffers of
 * two ArrayAccessor instances, and the destination accessor's writeBack is called once the loop
 * ends.
 */
package com.belvovio.signature.internal.arrays;

import com.belvovio.signature.internal.compat.dotnet.base.system.conversion.ArrayAccessor;
import com.belvovio.signature.internal.compat.dotnet.base.system.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.compat.dotnet.base.system.exceptions.ArgumentOutOfRangeException2;

import java.nio.ByteBuffer;

public class ArrayCopier {
    public static void copy(SystemArray src, int srcOffset, SystemArray dst, int dstOffset, int count) {
        if (src == null) {
            throw new ArgumentNullException2("src");
        }

        if (dst == null) {
            throw new ArgumentNullException2("dst");
        }

        if (srcOffset < 0) {
            throw new ArgumentOutOfRangeException2("srcOffset", "Non-negative number required.");
        }
        if (dstOffset < 0) {
            throw new ArgumentOutOfRangeException2("dstOffset", "Non-negative number required.");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException2("count", "Non-negative number required.");
        }

        // A zero count returns before either array is unwrapped or inspected, so it never fails on
        // type or range.
        if (count == 0)
            return;

        Object srcArray = SystemArray.unwrap(src);
        Object dstArray = SystemArray.unwrap(dst);

        ArrayAccessor.ElementType srcType = ArrayAccessor.elementTypeOf(ArrayAccessor.typeOf(srcArray));
        ArrayAccessor.ElementType dstType = ArrayAccessor.elementTypeOf(ArrayAccessor.typeOf(dstArray));

        int srcSize = ArrayAccessor.sizeOf(srcType);
        int dstSize = ArrayAccessor.sizeOf(dstType);

        // fast path when both arrays have the same element type
        if (srcType.equals(dstType)) {
            // Byte elements are one byte wide, so every offset and count lines up and the
            // alignment test is skipped.
            if (srcType.equals(ArrayAccessor.ElementType.ByteObject) ||
                    srcType.equals(ArrayAccessor.ElementType.BytePrimitive))
            {
                copyPrimitive(srcArray, srcOffset, dstArray, dstOffset, count, srcSize);
                return;
            }

            // All three byte values must be whole multiples of the element size. If sizeOf gives
            // 4, srcOffset 8, dstOffset 4 and count 12 copy three elements from index 2 to index
            // 1, while count 10 falls to the byte path.
            if (srcOffset % srcSize == 0 && dstOffset % dstSize == 0 && count % srcSize == 0) {
                copyPrimitive(srcArray, srcOffset, dstArray, dstOffset, count, srcSize);
                return;
            }
        }

        // slow path: copy byte by byte through ByteBuffers
        ArrayAccessor srcAccessor = ArrayAccessor.create(srcArray, srcOffset, count, srcType, srcSize);
        ArrayAccessor dstAccessor = ArrayAccessor.create(dstArray, dstOffset, count, dstType, dstSize);

        ByteBuffer srcBuffer = srcAccessor.getBuffer();
        ByteBuffer dstBuffer = dstAccessor.getBuffer();

        // Each buffer is positioned relative to its accessor's own offset, so the byte offsets are
        // shifted into the buffer's coordinates before count bytes are moved.
        dstBuffer.position(dstOffset - dstAccessor.getOffset());
        srcBuffer.position(srcOffset - srcAccessor.getOffset());

        for (int n = 0; n < count; ++n)
            dstBuffer.put(srcBuffer.get());

        dstAccessor.writeBack();
    }

    /**
     * Both ranges are checked first, then each byte value is divided by elementSize so
     * System.arraycopy receives element indices and an element count.
     */
    private static void copyPrimitive(Object srcArray, int srcOffset, Object dstArray, int dstOffset, int count, int elementSize) {
        ArrayAccessor.checkRange(srcArray, srcOffset, count, elementSize);
        ArrayAccessor.checkRange(dstArray, dstOffset, count, elementSize);
        System.arraycopy(srcArray, srcOffset / elementSize,
                dstArray, dstOffset / elementSize,
                count / elementSize);
    }
}
