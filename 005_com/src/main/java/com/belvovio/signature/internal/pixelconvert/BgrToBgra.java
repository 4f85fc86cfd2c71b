/*
 * Widens three-byte pixels to four bytes per pixel. Each pixel's three source bytes are copied in
 * their original order, and 255 is appended as the fourth byte.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class BgrToBgra extends GraphicsCanvas {

    public BgrToBgra(int sourceStride, int sourceOffset, int offset, PixelFormat sourceFormat,
                     Rectangle2 sourceRectangle, PixelFormat destFormat, int bpp) {
        super(sourceStride, sourceOffset, offset, sourceFormat, sourceRectangle.copy(), destFormat, bpp);
    }

    @Override
    protected void convertRows(byte[] sourcePixels, int offset, int sourceY, int width, int height,
                               byte[] dest, int outputOffset, int outputStride) {

        for (int row = 0; row < height; row++) {
            // Source rows lie srcLineSize bytes apart and output rows lie outputStride bytes
            // apart. Only width * 4 bytes are written per output row, so any padding after them is
            // left untouched.
            final int pos = offset + srcLineSize * row;
            int opos = row * outputStride + outputOffset;
            int cur = pos;
            for (int col = 0; col < width; col++) {
                byte b = sourcePixels[cur++];
                byte g = sourcePixels[cur++];
                byte r = sourcePixels[cur++];

                dest[opos++] = b;
                dest[opos++] = g;
                dest[opos++] = r;
                // Every pixel gets 0xFF here, whatever its source bytes.
                dest[opos++] = (byte) (255);
            }
        }
    }
}
