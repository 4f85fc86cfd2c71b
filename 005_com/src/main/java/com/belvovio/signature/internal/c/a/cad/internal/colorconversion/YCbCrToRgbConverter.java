package com.belvovio.signature.internal.c.a.cad.internal.colorconversion;

import com.belvovio.signature.internal.c.a.cad.internal.colortables.IntMath;

/**
 * Converts YcbCr to Rgb
 */
class YCbCrToRgbConverter extends YCbCrLookupConverter {

    /**
     * Ignores the row and offset arguments and walks the whole source from index 0, so its length
     * must be a multiple of 3.
     */
    @Override
    protected void convert(byte[] sourceBuffer, int sourceRowIndex, int bufferRowOffset, int width, int height, byte[] destBuffer, int destRowIndex, int destRowOffset) {
        // Reusing data offset
        int dataOffset = colorTable.getOffset();
        byte[] data = colorTable.getData();

        int destinationIndex = 0;

        for (int sourceBufferIndex = 0; sourceBufferIndex < sourceBuffer.length; sourceBufferIndex += 3) {
            int y = sourceBuffer[sourceBufferIndex] & 255;
            int cb = sourceBuffer[sourceBufferIndex + 1] & 255;
            int cr = sourceBuffer[sourceBufferIndex + 2] & 255;

            destBuffer[destinationIndex++] = data[dataOffset + y + cbBlueTable[cb]];
            // The bytes are written blue, green, red in that order.
            destBuffer[destinationIndex++] = data[dataOffset + y + IntMath.shiftRight(cbGreenTable[cb] + crGreenTable[cr], 16)];
            destBuffer[destinationIndex++] = data[dataOffset + y + crRedTable[cr]];
        }
    }
}
