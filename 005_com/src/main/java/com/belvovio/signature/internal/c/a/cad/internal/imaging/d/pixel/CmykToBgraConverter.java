/*
 * Turns rows of four-byte inverted CMYK pixels into four-byte BGRA pixels with constant alpha, as
 * the row step PixelConverter.convert invokes once it has clipped the area and sized the output.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixel;

import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.drawing.FormatProvider;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.drawing.Rectangle;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;

public class CmykToBgraConverter extends PixelConverter
{


    public CmykToBgraConverter(int width, int height, int sourceLineSize, FormatProvider sourceFormat, Rectangle bounds, FormatProvider destinationFormat, int destinationLineSize)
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
         int pixelStride = sourceFormat.getPixelStride();
        for (int y = 0; y < numberOfRows; ++y)
        {
            // Each row's source start is recomputed from rowStart and sourceLineSize, so row
            // padding is skipped. Within a row the four bytes per pixel are read back to back in
            // C, M, Y, K order.
            int nextLine = rowStart + sourceLineSize * y;
            int curLine =  y * outputLineSize + outputByteIndex;

            int index = nextLine;
            for (int x = 0; x < width; x++)
            {
                
                // Bytes are inverted on read, so a raw 255 means no ink and a raw 0 means full
                // ink.
                double c = 1 - (double)(data[index++] & 0xff) / 255;
                double m = 1 - (double)(data[index++] & 0xff) / 255;
                double y1 = 1 - (double)(data[index++] & 0xff) / 255;
                double k = 1 - (double)(data[index++] & 0xff) / 255;

                // Blue comes from yellow, green from magenta and red from cyan. Each is 255 times
                // its raw byte over 255 times the raw K byte over 255, clamped before the byte
                // cast, so raw K 0 gives black and all raw bytes 255 give 255.
                outputData[curLine++] = (byte) MathUtils.max(0, MathUtils.min(255, 255 * (1 - y1) * (1 - k)));
                outputData[curLine++] = (byte) MathUtils.max(0, MathUtils.min(255, 255 * (1 - m) * (1 - k)));

                outputData[curLine++] = (byte) MathUtils.max(0, MathUtils.min(255, 255 * (1 - c) * (1 - k)));
                // Fully opaque alpha.
                outputData[curLine++] = -1;

            }
        }

    }
}
