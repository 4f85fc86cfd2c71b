/*
 * Copies the first byte of each 3-byte group across the whole source buffer into the destination,
 * both starting at index 0.
 */
package com.belvovio.signature.internal.c.a.cad.internal.colorconversion;

/**
 * Converts a pixel to the first channel
 */
class FirstChannelConverter extends PixelConverter {

    @Override
    protected void convert(byte[] sourceBuffer, int sourceIndex, int bufferRowOffset, int width, int height, byte[] destBuffer, int destIndex, int destRowOffset) {
        int bufferLen = sourceBuffer.length;
        int destinationIndex = 0;

        // Only the source length bounds the loop; a 7-byte source reads indices 0, 3 and 6 and so
        // writes three bytes.
        for (int sourceBufferIndex = 0; sourceBufferIndex < bufferLen; sourceBufferIndex += 3) {
            // taking the first component
            destBuffer[destinationIndex++] = sourceBuffer[sourceBufferIndex];
        }
    }
}
