/*
 * Copies each 3-byte pixel in its original order and appends an alpha byte of 255, so destination
 * rows hold 4 * width bytes and start destRowOffset bytes apart.
 */
package com.belvovio.signature.internal.c.a.cad.internal.colorconversion;

/**
 * Converts RGB24 to RGBA32
 */
class RgbToRgbaConverter extends PixelConverter {

    @Override
    protected void convert(byte[] sourceBuffer, int sourceRow, int bufferRowOffset, int width, int height, byte[] destBuffer, int destRow, int destRowOffset) {
        for (int row = 0; row < height; row++) {
            int sourceIndex = sourceRow + row * sourceRowStride;
            int destIndex = destRow + row * destRowOffset;

            for (int col = 0; col < width; col++) {
                byte r = sourceBuffer[sourceIndex++];
                byte g = sourceBuffer[sourceIndex++];
                byte b = sourceBuffer[sourceIndex++];

                destBuffer[destIndex++] = r;
                destBuffer[destIndex++] = g;
                destBuffer[destIndex++] = b;
                // (byte) 255 is stored as -1 in Java and reads back as 255 once masked with 0xFF.
                destBuffer[destIndex++] = (byte) 255; // fill Alpha channel
            }
        }
    }
}
