/*
 * Interleaves three component planes into the image's byte buffer, three bytes per pixel, taking
 * plane 2 first and plane 0 last.
 */
package com.belvovio.signature.internal.pixelwriter;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

/**
 * Reverses the R and B channels of the RGB output.
 */
public class BgrWriter extends PixelWriter
{
    public BgrWriter(int width, int height, BufferedImage image)
    {
        super(width, height, image);
    }

    @Override
    protected void writeRows(byte[][] componentData, int alignedW)
    {
        int target = 0;
        int source = 0;
        byte[] targetBytes = ((DataBufferByte)image.getRaster().getDataBuffer()).getData();

        // The output has no row padding, so target just keeps counting.
        for (int y = 0; y < this.height; y++)
        {
            for (int x = 0; x < this.width; x++)
            {
                targetBytes[target++] = componentData[2][source];
                targetBytes[target++] = componentData[1][source];
                targetBytes[target++] = componentData[0][source];
                source++;
            }
            // Skips the row padding: with width 3 and alignedW 8, the next row starts at source 8.
            source += alignedW - this.width;
        }
    }
}
