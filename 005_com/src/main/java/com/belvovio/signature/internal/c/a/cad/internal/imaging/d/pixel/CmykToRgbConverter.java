/*
 * Turns rows of four-byte inverted CMYK pixels into three-byte RGB pixels; it is the row step
 * PixelConverter.convert calls after clipping the area and sizing the output.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixel;

import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.drawing.FormatProvider;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.drawing.Rectangle;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;

public class CmykToRgbConverter extends PixelConverter
{

    public CmykToRgbConverter(int width, int height, int sourceLineSize, FormatProvider sourceFormat, Rectangle bounds, FormatProvider destinationFormat, int destinationLineSize)
    {
        super(width, height,sourceLineSize, sourceFormat, bounds.copy(), destinationFormat, destinationLineSize);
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
        int pixelStride = sourceFormat.getPixelStride();


        for (int y = 0; y < numberOfRows; ++y)
        {
            // Source rows start at rowStart plus a multiple of sourceLineSize, and output rows at
            // outputByteIndex plus a multiple of outputLineSize. Within a row the index reads four
            // bytes per pixel back to back.
            int nextLine = rowStart + sourceLineSize * y;
            int curLine = y * outputLineSize + outputByteIndex;

            int index = nextLine;
            for (int x = 0; x < width; x++)
            {
                // Source channels are stored inverted.
                double c = 1 - (double)(data[index++] & 0xff) / 255;
                double m = 1 - (double)(data[index++] & 0xff) / 255;
                double y1 = 1 - (double)(data[index++] & 0xff) / 255;
                double k = 1 - (double)(data[index++] & 0xff) / 255;

                // Channels are written in R, G, B order from cyan, magenta and yellow, each 255
                // times its raw byte over 255 times the raw K byte over 255, clamped to 0 to 255.
                // Raw K 0 gives black, and all raw bytes 255 give 255, which the cast stores as
                // -1.
                outputData[curLine++] = (byte)MathUtils.max(0, MathUtils.min(255, 255 * (1 - c) * (1 - k)));
                outputData[curLine++] = (byte)MathUtils.max(0, MathUtils.min(255, 255 * (1 - m) * (1 - k)));
                outputData[curLine++] = (byte)MathUtils.max(0, MathUtils.min(255, 255 * (1 - y1) * (1 - k)));

            }
        }
    }
}
