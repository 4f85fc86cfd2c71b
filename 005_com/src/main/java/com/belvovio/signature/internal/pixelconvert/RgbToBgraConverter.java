/*
 * Expands 3-byte pixels in red, green, blue order into 4-byte pixels in blue, green, red order,
 * followed by an alpha byte of 255. Rows are read srcLineSize apart and written destStrideofRow
 * apart. x is not read, so srcOffset and destOffset alone fix where each row starts.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class RgbToBgraConverter extends PixelConverter {

    public RgbToBgraConverter(int width, int height, int srcLineSize, PixelFormat srcFormat, Rectangle2 rect, PixelFormat destFormat,
                              int destLineSize) {
        super(width, height, srcLineSize, srcFormat, rect.copy(), destFormat, destLineSize);
    }

    @Override
    protected void convertRows(byte[] source, int srcOffset, int x, int width, int rows, byte[] dest, int destOffset,
                               int destStrideofRow) {
        for (int rowIndex = 0; rowIndex < rows; rowIndex++) {
            int srcIndex = srcOffset + (srcLineSize * rowIndex);
            int destIndex = destOffset + (rowIndex * destStrideofRow);

            for (int i = 0; i < width; i++) {
                // For example, source bytes 10, 20, 30 become 30, 20, 10, 255.
                byte red = source[srcIndex++];
                byte green = source[srcIndex++];
                byte blue = source[srcIndex++];

                dest[destIndex++] = blue;
                dest[destIndex++] = green;
                dest[destIndex++] = red;
                // Alpha is always fully opaque, and the cast stores it as byte value -1.
                dest[destIndex++] = (byte) (255 & 0xFF);
            }
        }
    }
}
