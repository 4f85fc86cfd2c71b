/*
 * Reads 3-byte B, G, R pixels, hands the bytes to BorderSource2.pack in red, green, blue order,
 * and stores the low 16 bits of the result as two bytes per pixel.
 */
package com.belvovio.signature.internal.c.a.cad.internal.colorconversion;

/**
 * Converts BGR to RGB565
 */
class BgrToRgb16Converter extends PixelConverter {

    @Override
    protected void convert(byte[] sourceBuffer, int sourceRowIndex, int bufferRowOffset, int width, int height, byte[] destBuffer, int destRowIndex, int destRowOffset) {

        for (int row = 0; row < height; row++) {
            int sourcePixel = sourceRowIndex + row * sourceRowStride;
            int destIndex = destRowIndex + row * destRowOffset;

            for (int col = 0; col < width; col++) {
                byte b = (byte) sourceBuffer[sourcePixel++];
                byte g = (byte) sourceBuffer[sourcePixel++];
                byte r = (byte) sourceBuffer[sourcePixel++];

                int rgb565Value = BorderSource2.pack(r, g, b);
                // The low byte goes first, then bits 8 to 15; for example 0xF81F is written as
                // 0x1F then 0xF8.
                byte firstByte = (byte) (rgb565Value & 255);
                byte secondByte = (byte) ((rgb565Value & 65280) >> 8);

                destBuffer[destIndex++] = firstByte;
                destBuffer[destIndex++] = secondByte;
            }
        }
    }
}
