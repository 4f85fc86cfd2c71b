/*
 * Packs four-byte pixels into three-byte pixels by copying the first three bytes of each pixel in
 * order and dropping the fourth.
 */
package com.belvovio.signature.internal.c.a.i.internal.pixelconversion;

/**
 * Converts BGRA to BGR, removing alpha channel.
 */
class BgraToBgrConverter extends PixelRowConverter {
    
    @Override
    protected void convertRow(byte[] sourceBuffer, int sourceOffset, int y, int width, int height, byte[] destinationBuffer, int destinationOffset, int destinationStride)
    {
        for (int row = 0; row < height; row++)
        {
            // Source rows start stride bytes apart and destination rows destinationStride bytes
            // apart; the y argument is not used, so rows are placed only through the offsets.
            int inputIndex = sourceOffset + row * stride;
            int outputIndex = row * destinationStride + destinationOffset;
            int counter = inputIndex;

            for (int i = 0; i < width; i++)
            {
                byte channel1 = sourceBuffer[counter++];
                byte channel2 = sourceBuffer[counter++];
                byte channel3 = sourceBuffer[counter++];
                /* skip */
                counter++;
                destinationBuffer[outputIndex++] = channel1;
                destinationBuffer[outputIndex++] = channel2;
                destinationBuffer[outputIndex++] = channel3;
            }
        }
    }
}
