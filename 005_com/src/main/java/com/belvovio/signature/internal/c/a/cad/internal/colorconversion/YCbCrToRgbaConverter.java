/*
 * Converts each 3-byte Y, Cb, Cr pixel into four bytes: the Cb-derived blue byte, green, the
 * Cr-derived red byte and an alpha of 255, all read through the parent's lookup tables and colour
 * table.
 */
package com.belvovio.signature.internal.c.a.cad.internal.colorconversion;

import com.belvovio.signature.internal.c.a.cad.internal.colortables.IntMath;

/**
 * Converts YCbCr to RGBA;
 */
class YCbCrToRgbaConverter extends YCbCrLookupConverter {

    @Override
    protected void convert(byte[] sourceBuffer, int sourceRowIndex, int bufferRowOffset, int width, int height, byte[] destBuffer, int destRowIndex, int destRowOffset) {
        // We will reuse data offset
        int offset = colorTable.getOffset();
        // offset and data come from colorTable, so the parent's initialize must have run before
        // this call.
        byte[] data = colorTable.getData();

        for (int row = 0; row < height; row++) {
            int sourcePixel = sourceRowIndex + row * sourceRowStride;
            int destIndex = destRowIndex + row * destRowOffset;

            for (int col = 0; col < width; col++) {
                int y = sourceBuffer[sourcePixel++] & 255;
                int cb = sourceBuffer[sourcePixel++] & 255;
                int cr = sourceBuffer[sourcePixel++] & 255;

                // Using lookup tables to define color coponents
                destBuffer[destIndex++] = data[offset + y + cbBlueTable[cb]];
                destBuffer[destIndex++] = data[offset + y + IntMath.shiftRight(cbGreenTable[cb] + crGreenTable[cr], 16)];
                destBuffer[destIndex++] = data[offset + y + crRedTable[cr]];
                // Alpha is constant, so each destination row needs 4 * width bytes from its start.
                destBuffer[destIndex++] = (byte) 255; // alpha channel
            }
        }
    }
}
