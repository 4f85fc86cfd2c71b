package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.exceptions.ArgumentException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.runtime.ArrayBlock;

import java.nio.ByteBuffer;

/**
 * Copies bytes from one array to another.
 */
public class ArrayCopier {
    /**
     * Copies the specified number of bytes from a source array starting at a particular offset to a destination array
     * starting at a particular offset.
     *
     * @param src       The src buffer.
     * @param srcOffset The offset in the source buffer.
     * @param dst       The destination buffer.
     * @param dstOffset The offset in the destination buffer.
     * @param count     The number of bytes to copy.
     */
    public static void copy(ArrayRef src, int srcOffset, ArrayRef dst, int dstOffset, int count) {
        // Offsets and count are measured in bytes, not elements. Here only negative values are
        // rejected, and range limits are checked later by the copy paths.
        if (src == null) {
            throw new ArgumentNullException("src");
        }
        if (dst == null) {
            throw new ArgumentNullException("dst");
        }
        if (srcOffset < 0) {
            throw new ArgumentOutOfRangeException("srcOffset", "Non-negative number required.");
        }
        if (dstOffset < 0) {
            throw new ArgumentOutOfRangeException("dstOffset", "Non-negative number required.");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        }

        // Unbox array references
        Object srcArray = ArrayRef.getArray(src);
        Object dstArray = ArrayRef.getArray(dst);

        // Extract element type of each array
        ArrayBlock.TypeCode srcType = ArrayBlock.getTypeCode(ArrayBlock.getElementClass(srcArray));
        ArrayBlock.TypeCode dstType = ArrayBlock.getTypeCode(ArrayBlock.getElementClass(dstArray));
        int srcWidth = ArrayBlock.sizeOf(srcType);
        int dstWidth = ArrayBlock.sizeOf(dstType);

        // The direct copy needs identical element types. Byte arrays always take it; wider types
        // take it only when both byte offsets fall on element boundaries.
        if (srcType.equals(dstType)) {
            // If same type, then copy can be performed using system method
            if (srcType.equals(ArrayBlock.TypeCode.ByteObject) || srcType.equals(ArrayBlock.TypeCode.BytePrimitive)) {
                copyPrimitive(srcArray, srcOffset, dstArray, dstOffset, count, srcWidth);
                return;
            } else if (srcOffset % srcWidth == 0 && dstOffset % dstWidth == 0 && count % srcWidth == 0) {
                copyPrimitive(srcArray, srcOffset, dstArray, dstOffset, count, srcWidth);
                return;
            }
        }

        // Block-level access of arrays
        ArrayBlock srcBlock = ArrayBlock.create(srcArray, srcOffset, count, srcType, srcWidth);
        ArrayBlock dstBlock = ArrayBlock.create(dstArray, dstOffset, count, dstType, dstWidth);

        // Get underlying buffering
        ByteBuffer srcBuffer = srcBlock.getBuffer();
        ByteBuffer dstBuffer = dstBlock.getBuffer();

        // Buffer positions are relative to each block's start, so each requested byte offset is
        // reduced by its block's offset.
        dstBuffer.position(dstOffset - dstBlock.getOffset());
        srcBuffer.position(srcOffset - srcBlock.getOffset());

        // Copy byte by byte
        for (int k = 0; k < count; k++) {
            // Copying single bytes lets arrays of different element types, or unaligned offsets,
            // be copied through their raw byte representation.
            dstBuffer.put(srcBuffer.get());
        }

        // Release the destination block
        dstBlock.release();
    }

    /// <summary>
    /// Copies elements from between arrays that contain a primitive.
    /// </summary>
    /// <param name="src">The src buffer.</param>
    /// <param name="srcOffset">The offset in the source buffer.</param>
    /// <param name="dst">The destination buffer.</param>
    /// <param name="dstOffset">The offset in the destination buffer.</param>
    /// <param name="count">The number of bytes to copy.</param>
    /// <param name="width">The number of bytes per element.</param>
    private static void copyPrimitive(Object src, int srcOffset, Object dst, int dstOffset, int count, int width) {
        ArrayBlock.checkRange(src, srcOffset, count, width);
        ArrayBlock.checkRange(dst, dstOffset, count, width);
        // Byte offsets and count are divided by the element width. With 4-byte elements, srcOffset
        // 8 and count 12 copy 3 elements starting at index 2.
        System.arraycopy(src, srcOffset / width, dst, dstOffset / width, count / width);
    }

    /**
     * Gets the byte length of an specified array.
     *
     * @param array     The array.
     * @return A number equal to the number of bytes in the array.
     */
    public static int getByteLength(ArrayRef array) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        int size = computeByteLength(array);

        // A negative size is how computeByteLength reports an array whose elements are not
        // primitives.
        if (size < 0) {
            throw new ArgumentException("Object must be an array of primitives.");
        }

        return size;
    }

    /**
     * Computes the size in bytes of the array that is specified.
     *
     * @param array     The array to be measured.
     * @return The byte length of the array, or -1 if its elements are not primitives.
     */
    private static int computeByteLength(ArrayRef array) {
        Class c = ArrayRef.getArray(array).getClass();
        // Nested array types are unwrapped to the innermost component type, so int[][] is measured
        // by the width of int.
        while (c.isArray()) {
            c = c.getComponentType();
        }

        ArrayBlock.TypeCode type = ArrayBlock.getTypeCode(c);
        if (type == ArrayBlock.TypeCode.Object) {
            return -1;
        }

        int width = ArrayBlock.sizeOf(type);
        // Element count times element width, for example 10 elements of width 4 give 40 bytes.
        return array.getLength() * width;
    }
}
