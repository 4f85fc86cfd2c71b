package com.belvovio.signature.internal.cad.internal.imaging;

/**
 * There is no target offset, so converted rows are written starting at index 0 of targetBuffer.
 */
public interface PixelConverter {
    /**
     * Converts the state of a specified rectangle in source pixel format color buffers to
     *                 a target one. Specified rectangle state of source pixel data buffer is copied to target buffer. Strides of buffers rows
     *                 are not to be less than data row length.
     *
     * @param sourceFormat   Source pixel format specifier.
     * @param sourceBuffer   The source buffer with pixels color data.
     * @param sourceOffset   The source buffer offset.
     * @param sourceStride   The source buffer row length.
     * @param width          The width of the rectangle to convert.
     * @param height         The height of the rectangle to convert.
     * @param target         Target pixel format.
     * @param targetBuffer   The target buffer to store data.
     * @param targetStride   The target buffer row stride.
     * @return Returns the actual number of the pixels successfully converted.
     */
    int convert(PixelFormat sourceFormat, byte[] sourceBuffer, int sourceOffset, int sourceStride, int width, int height, PixelFormat target, byte[] targetBuffer, int targetStride);
}
