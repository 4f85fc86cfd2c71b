/*
 * Reverses the three bytes of each pixel, so A, B, C becomes C, B, A; the middle byte stays put,
 * and applying it twice restores the input.
 */
package com.belvovio.signature.internal.c.a.cad.internal.colorconversion;

/**
 * Reverses channel to BGR to RGB or RGB to BGR conversion.
 */
class ReverseChannelConverter extends PixelConverter {

    @Override
    protected void convert(byte[] sourceBuffer, int sourceRowIndex, int bufferRowOffset, int width, int height, byte[] destBuffer, int destRowIndex, int destRowOffset) {
        for (int row = 0; row < height; row++) {
            // Source rows advance by the base field sourceRowStride and destination rows by
            // destRowOffset, so both buffers may carry row padding.
            int sourcePixel = sourceRowIndex + row * sourceRowStride;
            int destIndex = destRowIndex + row * destRowOffset;

            for (int col = 0; col < width; col++) {
                byte a = sourceBuffer[sourcePixel++];
                byte b = sourceBuffer[sourcePixel++];
                byte c = sourceBuffer[sourcePixel++];

                destBuffer[destIndex++] = c;
                destBuffer[destIndex++] = b;
                destBuffer[destIndex++] = a;
            }
        }
    }
}
