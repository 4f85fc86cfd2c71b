package com.belvovio.signature.internal.c.a.i.internal.pixelconversion;

/**
 * Converts 24bpp RGB to 8bpp gray and alpha.
 */
class GrayAlphaConverter extends PixelRowConverter {
    

    @Override
    protected void convertRow(byte[] sourceBuffer, int sourceOffset, int y, int width, int height, byte[] destinationBuffer, int destinationOffset, int destinationStride)
    {
        // Walks height rows of width pixels from sourceOffset, rows lineSize and destinationStride
        // apart. It emits two bytes for every three input bytes.
        for (int row = 0; row < height; row++)
        {
            int outputIndex = destinationOffset + row * destinationStride;
            for (int i = sourceOffset + row * this.lineSize, x = 0; x < width; x++, i += 3)
            {
                destinationBuffer[ outputIndex++ ] = sourceBuffer[i];
                destinationBuffer[ outputIndex++ ] = -1; // alpha = 255
            }
        }
    }
}
