/*
 * Converts four-byte pixels, read as c, m, y and k, into two-byte pixels: a gray byte followed by
 * a constant 255. Red, green and blue come from each channel's product with k, computed in
 * doubles. They are then weighted 0.2126, 0.7152 and 0.0722 and truncated to a byte.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.core.api.shared.dotnet.System.MathUtils;

public class CmykToGrayAlpha extends GraphicsCanvas {
    public CmykToGrayAlpha(int sourceStride, int sourceOffset, int offset, PixelFormat sourceFormat,
                           Rectangle2 sourceRectangle, PixelFormat destFormat, int bpp) {
        super(sourceStride, sourceOffset, offset, sourceFormat, sourceRectangle.copy(), destFormat, bpp);
    }

    @Override
    protected void convertRows(byte[] sourcePixels, int offset, int sourceY, int width, int height,
                               byte[] dest, int outputOffset, int outputStride) {
        double c, m, y, k, r, g, b;
        for (int row = 0; row < height; row++) {
            final int pos = offset + srcLineSize * row;
            int opos = row * outputStride + outputOffset;
            int cur = pos;
            for (int col = 0; col < width; col++) {
                // Each value is 1 minus the byte over 255, so a byte of 255 gives 0 and a byte of
                // 0 gives 1. The 1 - c used below is therefore just the byte over 255.
                c = 1.0 - ((double) (sourcePixels[cur++] & 0xff) / 255.0);
                m = 1.0 - ((double) (sourcePixels[cur++] & 0xff) / 255.0);
                y = 1.0 - ((double) (sourcePixels[cur++] & 0xff) / 255.0);
                k = 1.0 - ((double) (sourcePixels[cur++] & 0xff) / 255.0);
                r = (MathUtils.maxDouble(0.0, MathUtils.minDouble(255.0, (255.0 * (1.0 - c) * (1.0 - k)))));
                g = (MathUtils.maxDouble(0.0, MathUtils.minDouble(255.0, (255.0 * (1.0 - m) * (1.0 - k)))));
                b = (MathUtils.maxDouble(0.0, MathUtils.minDouble(255.0, (255.0 * (1.0 - y) * (1.0 - k)))));
                dest[opos++] = (byte) (r * 0.2126 + g * 0.7152 + b * 0.0722);
                // The second byte is always 255, whatever the source.
                dest[opos++] = (byte) (255);
            }
        }
    }
}
