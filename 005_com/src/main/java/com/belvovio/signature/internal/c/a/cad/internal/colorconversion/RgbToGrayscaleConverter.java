/*
 * Reduces each 3-byte pixel to one grey byte by an integer weighted sum, row by row.
 */
package com.belvovio.signature.internal.c.a.cad.internal.colorconversion;

class RgbToGrayscaleConverter extends PixelConverter {

    @Override
    protected void convert(byte[] srcBuffer, int sourceIndex, int bufferRowOffset, int width, int height, byte[] destBuffer, int destIndex, int destRowOffset) {
        for (int row = 0; row < height; row++) {
            int sourcePixel = sourceIndex + row * sourceRowStride;
            int destinationPixel = destIndex + row * destRowOffset;
            for (int col = 0; col < width; col++) {
                int r = srcBuffer[sourcePixel++] & 255;
                int g = srcBuffer[sourcePixel++] & 255;
                int b = srcBuffer[sourcePixel++] & 255;
                // The third byte weighs 2126, the middle 7152 and the first 722, totalling 10000,
                // so the result stays in 0..255; for example 0, 255, 0 gives 182.
                destBuffer[destinationPixel++] = (byte) ((2126 * b + 7152 * g + 722 * r) / 10000);
            }
        }
    }
}
