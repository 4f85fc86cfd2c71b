package com.belvovio.signature.internal.c.a.cad.internal.colorconversion;

import com.belvovio.signature.internal.c.a.cad.internal.colortables.IntMath;

/**
 * Converts YCbCr to BGRA
 */
class YCbCrToBgraConverter extends YCbCrLookupConverter {

    /**
     * Each 3-byte source pixel becomes 4 destination bytes. Source rows start sourceRowStride bytes
     * apart and destination rows destRowOffset bytes apart.
     */
    @Override
    protected void convert(byte[] sourceBuffer, int sourceRowIndex, int bufferRowOffset, int width, int height, byte[] destBuffer, int destRowIndex, int destRowOffset) {
        // We will reuse data offset
        int offset = colorTable.getOffset();
        byte[] data = colorTable.getData();

        for (int row = 0; row < height; row++) {
            int start = sourceRowIndex + row * sourceRowStride;
            int destinationIndex = destRowIndex + row * destRowOffset;

            for (int sourceBufferIndex = start; sourceBufferIndex < start + width * 3; sourceBufferIndex += 3) {
                int y = sourceBuffer[sourceBufferIndex] & 255;
                int cb = sourceBuffer[sourceBufferIndex + 1] & 255;
                int cr = sourceBuffer[sourceBufferIndex + 2] & 255;

                // Using lookup tables to define color coponents
                destBuffer[destinationIndex++] = data[offset + y + crRedTable[cr]];
                // The channels come out red, green, blue and then alpha, in that order.
                destBuffer[destinationIndex++] = data[offset + y + IntMath.shiftRight(cbGreenTable[cb] + crGreenTable[cr], 16)];
                destBuffer[destinationIndex++] = data[offset + y + cbBlueTable[cb]];
                destBuffer[destinationIndex++] = (byte) 255; // Alpha channel is set to 100%
            }
        }
    }
}
