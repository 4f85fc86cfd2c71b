/*
 * Copies count bytes between two wrapped arrays, with both offsets and the count measured in bytes
 * rather than elements, so arrays of different element types can be copied into each other. When
 * both arrays have the same element type and the byte range falls on element boundaries, it uses
 * System.arraycopy on whole elements. Otherwise it walks byte-buffer views of both arrays one byte
 * at a time.
 */
package com.aspose.email.internal.text2;

import com.aspose.email.array.ArrayBase;
import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.exceptions.ArgumentOutOfRangeException2;
import com.aspose.email.internal.primitives.ElementTypeInfo;

import java.nio.ByteBuffer;

public class ArrayCopier {

    public static void copy(ArrayBase src, int srcOffset, ArrayBase dst, int dstOffset, int count) {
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

        Object srcArray = ArrayBase.unwrap(src);
        Object dstArray = ArrayBase.unwrap(dst);

        ElementTypeInfo.ElementType srcType = ElementTypeInfo.normalize(ElementTypeInfo.getElementType(srcArray));
        ElementTypeInfo.ElementType dstType = ElementTypeInfo.normalize(ElementTypeInfo.getElementType(dstArray));

        int srcSize = ElementTypeInfo.sizeOf(srcType);
        int dstSize = ElementTypeInfo.sizeOf(dstType);

        if (srcType.equals(dstType)) {
            if (srcType.equals(ElementTypeInfo.ElementType.ByteObject) || srcType.equals(ElementTypeInfo.ElementType.BytePrimitive)) {
                // always safe, as elementSize is one
                copyElements(srcArray, srcOffset, dstArray, dstOffset, count, srcSize);
                return;
            }

            // Example: for two int arrays (size 4), srcOffset 8, dstOffset 4 and count 12 are all
            // multiples of 4, so elements 2 to 4 are copied to 1 to 3. A count of 10 fails this
            // check and takes the byte path.
            if (srcOffset % srcSize == 0 && dstOffset % dstSize == 0 && count % srcSize == 0) {
                // Special case: both offsets were aligned, just copy directly
                copyElements(srcArray, srcOffset, dstArray, dstOffset, count, srcSize);
                return;
            }
        }

        // Normal case: element types of arrays differ, or incompatible offsets
        ElementTypeInfo srcInfo = ElementTypeInfo.create(srcArray, srcOffset, count, srcType, srcSize);
        ElementTypeInfo dstInfo = ElementTypeInfo.create(dstArray, dstOffset, count, dstType, dstSize);

        ByteBuffer srcBuffer = srcInfo.getBuffer();
        ByteBuffer dstBuffer = dstInfo.getBuffer();

        // Buffer positions are relative to the offset reported by getOffset, so subtracting it
        // puts each cursor at the requested byte.
        dstBuffer.position(dstOffset - dstInfo.getOffset());
        srcBuffer.position(srcOffset - srcInfo.getOffset());

        for (int k = 0; k < count; k++) {
            dstBuffer.put(srcBuffer.get());
        }

        dstInfo.release();
    }

    private static void copyElements(Object src, int srcOffset, Object dst, int dstOffset, int count, int elementSize) {
        // Both ranges are checked with validateRange first. The byte offsets and count are then
        // divided by the element size to get element indices.
        ElementTypeInfo.validateRange(src, srcOffset, count, elementSize);
        ElementTypeInfo.validateRange(dst, dstOffset, count, elementSize);
        System.arraycopy(src, srcOffset / elementSize, dst, dstOffset / elementSize, count / elementSize);
    }

}
