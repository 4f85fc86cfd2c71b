/*
 * Swaps the first and third byte of every 3-byte pixel, turning B, G, R order into R, G, B, over a
 * block of width pixels by height rows.
 */
package com.belvovio.signature.internal.c.a.cad.internal.colorconversion;

/**
 * Converts BGR24 to RGB24 and backward;
 */
class Bgr24ToRgb24Converter extends PixelConverter {

    @Override
    protected void convert(byte[] sourceBuffer, int sourceRowIndex, int bufferRowOffset, int width, int height, byte[] destBuffer, int destRowIndex, int destRowOffset) {
        for (int row = 0; row < height; row++) {
            // Source rows start sourceRowStride bytes apart, a base class field, and destination
            // rows start destRowOffset bytes apart.
            int sourcePixel = sourceRowIndex + row * sourceRowStride;
            int destIndex = destRowIndex + row * destRowOffset;

            for (int col = 0; col < width; col++) {
                byte b = sourceBuffer[sourcePixel++];
                byte g = sourceBuffer[sourcePixel++];
                byte r = sourceBuffer[sourcePixel++];

                destBuffer[destIndex++] = r;
                destBuffer[destIndex++] = g;
                destBuffer[destIndex++] = b;
            }
        }
    }
}
