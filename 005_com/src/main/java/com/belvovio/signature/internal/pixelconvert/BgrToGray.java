/*
 * Turns four-byte pixels into one gray byte each. The first three bytes are read as blue, green
 * and red, weighted 0.2126, 0.7152 and 0.0722, and truncated to a byte, and the fourth byte is
 * ignored.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class BgrToGray extends GraphicsCanvas {
    public BgrToGray(int sourceStride, int sourceOffset, int offset, PixelFormat sourceFormat,
                     Rectangle2 sourceRectangle, PixelFormat destFormat, int bpp) {
        super(sourceStride, sourceOffset, offset, sourceFormat, sourceRectangle.copy(), destFormat, bpp);
    }

    @Override
    protected void convertRows(byte[] sourcePixels, int offset, int sourceY, int width, int height, byte[] dest, int outputOffset, int outputStride) {

        for (int row = 0; row < height; row++) {
            final int pos = offset + srcLineSize * row;
            // Output is one byte per pixel, indexed by column from the row start, so output rows
            // sit outputStride bytes apart.
            final int opos = row * outputStride + outputOffset;
            int cur = pos;
            for (int col = 0; col < width; col++) {
                byte b = sourcePixels[cur++];
                byte g = sourcePixels[cur++];
                byte r = sourcePixels[cur++];
                // the fourth source byte is skipped
                cur++;

                // The & 0xff turns signed bytes into 0..255. Pure red 255 gives 0.2126 * 255 =
                // 54.2, stored as 54.
                dest[opos + col] = (byte) (0.2126 * (r & 0xff) + 0.7152 * (g & 0xff) + 0.0722 * (b & 0xff));
            }
        }
    }
}
