/*
 * Turns rows of four-byte inverted CMYK pixels into three-byte BGR pixels. PixelConverter.convert
 * calls convertRow once it has clipped the area and sized the output, so this class supplies only
 * the per-pixel arithmetic and the row stepping.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixel;

import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.drawing.FormatProvider;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.drawing.Rectangle;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;

public class CmykToBgrConverter extends PixelConverter
{

    public CmykToBgrConverter(int width, int height, int sourceLineSize, FormatProvider sourceFormat, Rectangle bounds, FormatProvider destinationFormat, int destinationLineSize)
    {
        super(width, height, sourceLineSize, sourceFormat, bounds.copy(), destinationFormat, destinationLineSize);
    }

    @Override
    protected void convertRow(
            byte[] data,
            int rowStart,
            int rowStartX,
            int width,
            int numberOfRows,
            byte[] outputData,
            int outputByteIndex,
            int outputLineSize)
    {
        int nextLine = rowStart;

        for (int y = 0; y < numberOfRows; ++y)
        {
            // Output rows start outputLineSize bytes apart from outputByteIndex. The source index
            // runs on from nextLine, reading four bytes per pixel in C, M, Y, K order.
            int curLine = y * outputLineSize + outputByteIndex;
            int index = nextLine;

            for (int x = 0; x < width; x++)
            {
                // Source channels are stored inverted.
                double c = 1 - (double)(data[index++] & 0xff) / 255;
                double m = 1 - (double)(data[index++] & 0xff) / 255;
                double y1 = 1 - (double)(data[index++] & 0xff) / 255;
                double k = 1 - (double)(data[index++] & 0xff) / 255;

                // Yellow is written first, so the order is B, G, R; each channel is 255 times its
                // raw byte over 255 times the raw K byte over 255, clamped before the byte cast,
                // so raw K 0 gives black and all raw bytes 255 give 255, stored as -1.
                outputData[curLine++] = (byte)MathUtils.max(0,  MathUtils.min(255, 255 * (1 - y1) * (1 - k)));
                outputData[curLine++] = (byte)MathUtils.max(0, MathUtils.min(255, 255 * (1 - m) * (1 - k)));
                outputData[curLine++] = (byte)MathUtils.max(0, MathUtils.min(255, 255 * (1 - c) * (1 - k)));
            }

            // Stepping by sourceLineSize skips any padding at the end of each source row.
            nextLine += sourceLineSize;
        }
    }

}
