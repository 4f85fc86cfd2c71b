package com.belvovio.signature.internal.c.a.cad.internal.colorconversion;

import com.belvovio.signature.internal.c.a.cad.internal.colortables.IntMath;

/**
 * Converts  YCbCr to BGR;
 */
class YCbCrToBgrConverter extends YCbCrLookupConverter {

    /**
     * Ignores the row arguments and converts the whole source from index 0. The source length must
     * be a multiple of 3, and destBuffer needs the same length.
     */
    @Override
    protected void convert(byte[] sourceBuffer, int sourceRowIndex, int bufferRowOffset, int width, int height, byte[] destBuffer, int destRowIndex, int destRowOffset) {
        // We will reuse data offset
        int dataOffset = colorTable.getOffset();
        byte[] data = colorTable.getData();
        int destinationIndex = 0;

		for (int sourceBufferIndex = 0; sourceBufferIndex < sourceBuffer.length; sourceBufferIndex += 3) {
            int y = sourceBuffer[sourceBufferIndex] & 255;
            int cb = sourceBuffer[sourceBufferIndex + 1] & 255;
            int cr = sourceBuffer[sourceBufferIndex + 2] & 255;

            // Using lookup tables to define color coponents
            destBuffer[destinationIndex++] = data[dataOffset + y + crRedTable[cr]];
            // The bytes are written red, green, blue in that order.
            destBuffer[destinationIndex++] = data[dataOffset + y + IntMath.shiftRight(cbGreenTable[cb] + crGreenTable[cr], 16)];
            destBuffer[destinationIndex++] = data[dataOffset + y + cbBlueTable[cb]];
        }
    }
}
