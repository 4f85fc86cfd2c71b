package com.belvovio.signature.internal.c.a.i.internal.pixelconversion;

/**
 * Converts 24bpp RGB to 8bpp gray by keeping the first channel.
 */
class RgbToGrayConverter extends PixelRowConverter {
    

    @Override
    protected void convertRow(byte[] sourceBuffer, int sourceOffset, int y, int width, int height, byte[] destinationBuffer, int destinationOffset, int destinationStride)
    {
        // Walks the whole buffer from index 0, keeping every third byte unweighted.
        for (int i = 0, outputIndex = 0; i < sourceBuffer.length; i += 3)
        {
            destinationBuffer[ outputIndex++ ] = sourceBuffer[i];
        }
    }
}
