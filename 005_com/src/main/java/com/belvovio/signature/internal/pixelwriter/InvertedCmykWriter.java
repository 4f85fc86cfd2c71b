/*
 * Copies four component planes into the image's byte buffer as four bytes per pixel and stores
 * each sample inverted.
 */
package com.belvovio.signature.internal.pixelwriter;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class InvertedCmykWriter extends PixelWriter
{
    public InvertedCmykWriter(int width, int height, BufferedImage image)
    {
        super(width, height, image);
    }

    @Override
    protected void writeRows(byte[][] componentData, int alignedW)
    {
        int target = 0;
        int source = 0;
        byte[] targetBytes = ((DataBufferByte)image.getRaster().getDataBuffer()).getData();

        for (int y = 0; y < this.height; y++) 
        {
            for (int x = 0; x < this.width; x++) 
            {
                // Subtraction binds tighter than the mask, and the mask brings the result into 0
                // to 255: sample 200 (byte -56) gives 255 + 56 = 311, which masks to 55.
                targetBytes[target++] = ((byte)(255 - componentData[0][source] & 0xFF));
                targetBytes[target++] = ((byte)(255 - componentData[1][source] & 0xFF));
                targetBytes[target++] = ((byte)(255 - componentData[2][source] & 0xFF));
                targetBytes[target++] = ((byte)(255 - componentData[3][source] & 0xFF));
                source++;
            }
            // Jumps over the row padding.
            source += alignedW - this.width;
        }
    }
}
