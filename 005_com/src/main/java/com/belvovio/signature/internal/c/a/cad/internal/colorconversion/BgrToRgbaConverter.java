/*
 * Expands each 3-byte B, G, R pixel into four bytes in R, G, B, A order with alpha always 255, so
 * each destination row needs 4 * width bytes.
 */
package com.belvovio.signature.internal.c.a.cad.internal.colorconversion;

/**
 * Converts BGR24 to RGBA32;
 */
class BgrToRgbaConverter extends PixelConverter {

    @Override
    protected void convert(byte[] sourceBuffer, int sourceRowIndex, int bufferRowOffset, int width, int height, byte[] destBuffer, int destRowIndex, int destRowOffset) {
        for (int row = 0; row < height; row++) {
            // Each row's start is computed afresh from the row number, so padding between rows in
            // either buffer is skipped and left untouched.
            int sourcePixel = sourceRowIndex + row * sourceRowStride;
            int destIndex = destRowIndex + row * destRowOffset;

            for (int col = 0; col < width; col++) {
                byte b = sourceBuffer[sourcePixel++];
                byte g = sourceBuffer[sourcePixel++];
                byte r = sourceBuffer[sourcePixel++];

                destBuffer[destIndex++] = r;
                destBuffer[destIndex++] = g;
                destBuffer[destIndex++] = b;
                destBuffer[destIndex++] = (byte) 255; // opaque alpha
            }
        }
    }
}
