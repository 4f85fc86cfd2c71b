/*
 * Turns rows of inverted CMYK pixels into four-byte RGBA pixels with constant alpha, as the row
 * step PixelConverter.convert calls after clipping the area and sizing the output.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixel;

import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.drawing.FormatProvider;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.drawing.Rectangle;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;

public class CmykToRgbaConverter extends PixelConverter
{

    public CmykToRgbaConverter(int width, int height, int sourceLineSize, FormatProvider sourceFormat, Rectangle bounds, FormatProvider destinationFormat, int destinationLineSize)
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

        for (int y = 0; y < numberOfRows; ++y)
        {
            int nextLine = rowStart + sourceLineSize * y;
            int curLine = y * outputLineSize + outputByteIndex;
            for (int x = 0; x < width; x++)
            {
                // Each pixel's start comes from the source format's pixel stride, so any bytes
                // after the four CMYK ones are skipped; with a stride of 5, pixel 2 starts 10
                // bytes into its row.
                int index = x * sourceFormat.getPixelStride() + nextLine;
                double c = 1 - (double)(data[index++] & 0xff) / 255;
                double m = 1 - (double)(data[index++] & 0xff) / 255;
                double y1 = 1 - (double)(data[index++] & 0xff) / 255;
                double k = 1 - (double)(data[index++] & 0xff) / 255;

                // Red, green and blue come from cyan, magenta and yellow, each 255 times its raw
                // byte over 255 times the raw K byte over 255, clamped before the byte cast, so
                // raw K 0 gives black.
                outputData[curLine++] = (byte) MathUtils.max(0, MathUtils.min(255, 255 * (1 - c) * (1 - k)));
                outputData[curLine++] = (byte) MathUtils.max(0, MathUtils.min(255, 255 * (1 - m) * (1 - k)));
                outputData[curLine++] = (byte) MathUtils.max(0, MathUtils.min(255, 255 * (1 - y1) * (1 - k)));
                // Fully opaque alpha.
                outputData[curLine++] = -1;

            }
        }
    }
}
