/*
 * Interleaves three component planes into the image's byte buffer in plane order 0, 1, 2, three
 * bytes per pixel with no padding.
 */
package com.belvovio.signature.internal.pixelwriter;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

/**
 * The Class RgbWriter.
 */
public class RgbWriter extends PixelWriter
{
    public RgbWriter(int width, int height, BufferedImage image)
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
                // One source index serves all three planes, so they must share one layout.
                targetBytes[target++] = componentData[0][source];
                targetBytes[target++] = componentData[1][source];
                targetBytes[target++] = componentData[2][source];
                source++;
            }

            // Source rows are alignedW samples apart: width 3 and alignedW 4 put row 1 at source
            // 4.
            source += alignedW - this.width;
        }
    }
}
