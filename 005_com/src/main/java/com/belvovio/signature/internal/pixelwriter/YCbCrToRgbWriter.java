/*
 * Converts Y, Cb and Cr planes to three bytes per pixel. It adds fixed-point chroma offsets from
 * YCbCrTables to Y and reads the result from a byte lookup buffer taken from a JpegDecoder
 * segment.
 */
package com.belvovio.signature.internal.pixelwriter;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

/**
 * The Class YCbCrToRgbWriter.
 */
public class YCbCrToRgbWriter extends PixelWriter
{
    /** The tables. */
    private final com.belvovio.signature.internal.c.a.s.i.jpeg.Segment tables = com.belvovio.signature.internal.jpeg.decoder.JpegDecoder.getDefaultHuffmanTable();

    public YCbCrToRgbWriter(int width, int height, BufferedImage image)
    {
        super(width, height, image);
    }

    @Override
    protected void writeRows(byte[][] componentData, int alignedW)
    {
        short Y, cb, cr;

        int tableIndex = tables.getIndex();
        byte[] buffer = tables.getPayload();

        int i = 0, j = 0;
        
        byte[] target = ((DataBufferByte)image.getRaster().getDataBuffer()).getData();

        for (int y = 0; y < this.height; y++)
        {
            for (int x = 0; x < this.width; x++)
            {
                Y = (short) (componentData[0][i] & 0xFF);
                cb = (short) (componentData[1][i] & 0xFF);
                cr = (short) (componentData[2][i] & 0xFF);
                // The first byte uses the Cb-to-B offset and the third the Cr-to-R offset. The
                // index is tableIndex + Y + offset, and the blue offset runs from -227 to 225, so
                // the payload needs that margin around tableIndex; neutral chroma of 128 gives
                // offset 0.
                target[j++] = buffer[tableIndex + Y + YCbCrTables.cbToB[cb]];
                target[j++] = buffer[tableIndex + Y + com.belvovio.signature.internal.c.a.s.i.jpegutils.BitMath.shiftRight(YCbCrTables.cbToG[cb] + YCbCrTables.crToG[cr], 13)];
                target[j++] = buffer[tableIndex + Y + YCbCrTables.crToR[cr]];
                i++;
            }

            // Next Row
            i += alignedW - this.width;
        }
    }
}
