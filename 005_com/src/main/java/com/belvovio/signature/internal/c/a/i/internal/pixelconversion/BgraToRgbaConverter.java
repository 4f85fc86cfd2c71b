/*
 * Reorders every four-byte pixel by swapping its first and third bytes, while the second and
 * fourth keep their places, so B, G, R, A becomes R, G, B, A.
 */
package com.belvovio.signature.internal.c.a.i.internal.pixelconversion;

/**
 * Converts BGRA values to RGBA.
 */
class BgraToRgbaConverter extends PixelRowConverter {
    

    @Override
    protected void convertRow(byte[] sourceBuffer, int sourceOffset, int y, int width, int height, byte[] destinationBuffer, int destinationOffset, int destinationStride)
    {
        for (int row = 0; row < height; row++)
        {
            int inputIndex = sourceOffset + row * stride;
            int outputIndex = row * destinationStride + destinationOffset;
            int counter = inputIndex;

            for (int i = 0; i < width; i++)
            {
                byte b = sourceBuffer[counter++];
                byte g = sourceBuffer[counter++];
                byte r = sourceBuffer[counter++];
                byte a = sourceBuffer[counter++];
                // Output is also four bytes per pixel, so a row of width pixels fills 4 x width
                // bytes from the destination row offset.
                destinationBuffer[outputIndex++] = r;
                destinationBuffer[outputIndex++] = g;
                destinationBuffer[outputIndex++] = b;
                destinationBuffer[outputIndex++] = a;
            }
        }
    }
}
