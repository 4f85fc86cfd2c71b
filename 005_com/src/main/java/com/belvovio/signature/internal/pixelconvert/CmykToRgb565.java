/*
 * Converts four-byte pixels, read as c, m, y and k, into two-byte packed pixels. Each of red,
 * green and blue is 255 times one channel's (1 - value) times (1 - k). Each is then scaled to five
 * bits and packed with blue in bits 0-4, green in bits 5-9 and red in bits 10-14, leaving bit 15
 * at 0.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.core.api.shared.dotnet.System.MathUtils;

public class CmykToRgb565 extends GraphicsCanvas {
    public CmykToRgb565(int sourceStride, int sourceOffset, int offset, PixelFormat sourceFormat,
                        Rectangle2 sourceRectangle, PixelFormat destFormat, int bpp) {
        super(sourceStride, sourceOffset, offset, sourceFormat, sourceRectangle.copy(), destFormat, bpp);
    }

    @Override
    protected void convertRows(byte[] sourcePixels, int offset, int sourceY, int width, int height,
                               byte[] dest, int outputOffset, int outputStride) {
        double c, m, y, k;
        for (int row = 0; row < height; row++) {
            final int pos = offset + srcLineSize * row;
            final int opos = row * outputStride + outputOffset;
            int outputPos = opos;
            for (int col = 0; col < width; col++) {

                // Each pixel is addressed at a fixed four bytes from the row start, not by
                // advancing cur across pixels.
                int cur = pos + col * 4;
                c = 1.0 - ((double) (sourcePixels[cur++] & 0xff) / 255.0);
                m = 1.0 - ((double) (sourcePixels[cur++] & 0xff) / 255.0);
                y = 1.0 - ((double) (sourcePixels[cur++] & 0xff) / 255.0);
                k = 1.0 - ((double) (sourcePixels[cur] & 0xff) / 255.0);

                byte red = (byte) (MathUtils.maxDouble(0.0, MathUtils.minDouble(255.0, (255.0 * (1.0 - c) * (1.0 - k)))));
                byte green = (byte) (MathUtils.maxDouble(0.0, MathUtils.minDouble(255.0, (255.0 * (1.0 - m) * (1.0 - k)))));
                byte blue = (byte) (MathUtils.maxDouble(0.0, MathUtils.minDouble(255.0, (255.0 * (1.0 - y) * (1.0 - k)))));

                // The & 0xff undoes the sign of the byte casts above. A channel of 255 gives 255 /
                // 8.2258 + 0.5 = 31.5, kept as 31, and 0 gives 0, so each field stays within
                // 0..31.
                int pixelColor = 31 & (int) (((blue & 0xff) / 8.225806451612904) + 0.5) |
                        (31 & (int) (((green & 0xff) / 8.225806451612904) + 0.5)) << 5 |
                        (31 & (int) (((red & 0xff) / 8.225806451612904) + 0.5)) << 10;
                // The low byte goes first, then bits 8-15, which 65280 (0xFF00) selects.
                dest[outputPos++] = (byte) (pixelColor & 255);
                dest[outputPos++] = (byte) ((pixelColor & 65280) >> 8);
            }
        }
    }
}
