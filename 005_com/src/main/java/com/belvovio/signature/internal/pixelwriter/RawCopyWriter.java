/*
 * Copies a single one-byte-per-pixel plane into the image's byte buffer and removes row padding
 * when there is any.
 */
package com.belvovio.signature.internal.pixelwriter;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

/**
 * The Class RawCopyWriter.
 */
public class RawCopyWriter extends PixelWriter
{
    public RawCopyWriter(int width, int height, BufferedImage image)
    {
        super(width, height, image);
    }

    @Override
    protected void writeRows(byte[][] componentData, int alignedW)
    {
        byte[] pixels = componentData[0];

        byte[] targetBytes = ((DataBufferByte)image.getRaster().getDataBuffer()).getData();
        
        if (alignedW == this.width)
        {
            // Without padding the whole buffer is copied at once, so plane 0 must hold at least
            // targetBytes.length bytes.
            System.arraycopy(pixels, 0, targetBytes, 0, targetBytes.length);
        }
        else
        {
            int source = 0;
            int target = 0;
            for (int y = 0; y < this.height; y++)
            {
                System.arraycopy(pixels, source, targetBytes, target, this.width);
                source += this.width;
                target += this.width;
                // With width 5 and alignedW 8, source rows start at 0, 8 and 16, while target rows
                // start at 0, 5 and 10.
                source += alignedW - this.width;
            }
        }
    }
}
