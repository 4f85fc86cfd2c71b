package com.belvovio.signature.internal.c.a.i.internal.pixelconversion;

/**
 * Converts 24bpp RGB to 8bpp gray and alpha.
 */
class GrayAlphaConverter extends PixelRowConverter {
    

    @Override
    protected void convertRow(byte[] sourceBuffer, int sourceOffset, int y, int width, int height, byte[] destinationBuffer, int destinationOffset, int destinationStride)
    {
        // Walks the whole source buffer from index 0 and ignores the offsets and dimensions. It
        // emits two bytes for every three input bytes.
        for (int i = 0, outputIndex = 0; i < sourceBuffer.length; i += 3)
        {
            destinationBuffer[ outputIndex++ ] = sourceBuffer[i];
            destinationBuffer[ outputIndex++ ] = -1; // alpha = 255
        }
    }
}
