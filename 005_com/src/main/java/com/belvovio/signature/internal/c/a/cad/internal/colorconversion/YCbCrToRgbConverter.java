/*
 * Converts each 3-byte Y, Cb, Cr pixel to three bytes through the parent's lookup tables and
 * colour table, writing the Cb-derived blue byte first, green second and the Cr-derived red byte
 * last.
 */
package com.belvovio.signature.internal.c.a.cad.internal.colorconversion;

import com.belvovio.signature.internal.c.a.cad.internal.colortables.IntMath;

/**
 * Converts YcbCr to Rgb
 */
class YCbCrToRgbConverter extends YCbCrLookupConverter {

    /**
     * Each 3-byte source pixel becomes 3 destination bytes. Source rows start sourceRowStride bytes
     * apart and destination rows destRowOffset bytes apart.
     */
    @Override
    protected void convert(byte[] sourceBuffer, int sourceRowIndex, int bufferRowOffset, int width, int height, byte[] destBuffer, int destRowIndex, int destRowOffset) {
        // Reusing data offset
        int dataOffset = colorTable.getOffset();
        byte[] data = colorTable.getData();

        for (int row = 0; row < height; row++) {
            int start = sourceRowIndex + row * sourceRowStride;
            int destinationIndex = destRowIndex + row * destRowOffset;

            // The bound start + width * 3 covers exactly width pixels, whatever padding the row
            // has.
            for (int sourceBufferIndex = start; sourceBufferIndex < start + width * 3; sourceBufferIndex += 3) {
                int y = sourceBuffer[sourceBufferIndex] & 255;
                int cb = sourceBuffer[sourceBufferIndex + 1] & 255;
                int cr = sourceBuffer[sourceBufferIndex + 2] & 255;

                // For example, cb = 128 gives a cbBlueTable entry of 0, so this byte is the
                // colour-table byte at offset + y.
                destBuffer[destinationIndex++] = data[dataOffset + y + cbBlueTable[cb]];
                // Only green needs both chroma values; their fixed-point sum is shifted down by 16
                // before the lookup.
                destBuffer[destinationIndex++] = data[dataOffset + y + IntMath.shiftRight(cbGreenTable[cb] + crGreenTable[cr], 16)];
                destBuffer[destinationIndex++] = data[dataOffset + y + crRedTable[cr]];
            }
        }
    }
}
