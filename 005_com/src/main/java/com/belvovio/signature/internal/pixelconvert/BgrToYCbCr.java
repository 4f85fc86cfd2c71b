package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

/**
 * Converts three-byte pixels to Y, Cb, Cr bytes through fixed-point table lookups, placing each
 * row at its output stride.
 */
public class BgrToYCbCr extends GraphicsCanvas {
    // Fixed-point (16.16) coefficient lookup table, eight blocks of 256 entries
    private final int[] LT = new int[256 * 8];

    public BgrToYCbCr(int sourceStride, int sourceOffset, int offset, PixelFormat sourceFormat,
                      Rectangle2 sourceRectangle, PixelFormat destFormat, int bpp) {
        super(sourceStride, sourceOffset, offset, sourceFormat, sourceRectangle.copy(), destFormat, bpp);
        int i = 0;
        for (int row = 0; row <= 255; row++, i++) {
            // The Y coefficients 19595, 38470 and 7471 sum to 65536. White therefore gives
            // (65536*255 + 32768) >> 16 = 255.
            LT[row + 256 * 0] = toFixedPoint(+0.29900) * i;
            LT[row + 256 * 1] = toFixedPoint(+0.58700) * i;
            LT[row + 256 * 2] = toFixedPoint(+0.11400) * i + 32768;
            LT[row + 256 * 3] = -toFixedPoint(+0.16874) * i;
            LT[row + 256 * 4] = -toFixedPoint(+0.33126) * i;
            // This is 128 in 16.16 plus one half, less one. The block serves both blue in Cb and red in Cr, since
            // both coefficients are 0.5.
            LT[row + 256 * 5] = toFixedPoint(+0.50000) * i + 256 * 32768 + 32768 - 1;
            LT[row + 256 * 6] = -toFixedPoint(+0.41869) * i;
            LT[row + 256 * 7] = -toFixedPoint(+0.08131) * i;
        }
    }

    private static int toFixedPoint(double n) {
        double FIXED_POINT_SHIFT = 0xffff + 1;
        return (int) (n * FIXED_POINT_SHIFT + 0.5);
    }

    @Override
    protected void convertRows(byte[] sourcePixels, int offset, int sourceY, int width, int height,
                               byte[] dest, int outputOffset, int outputStride) {
        byte b, g, r;
        for (int row = 0; row < height; row++) {
            final int pos = offset + srcLineSize * row;
            int outputPos = row * outputStride + outputOffset;
            int cur = pos;
            for (int col = 0; col < width; col++) {
                // The first source byte is read as blue.
                b = sourcePixels[cur++];
                g = sourcePixels[cur++];
                r = sourcePixels[cur++];

                dest[outputPos++] = (byte) ((LT[(r & 0xff) + 256 * 0] + LT[(g & 0xff) + 256 * 1] + LT[(b & 0xff) + 256 * 2]) >> 16);
                // Chroma sums stay between 65535 and 16777215, so the shifted result always fits
                // 0..255. Gray input gives 128.
                dest[outputPos++] = (byte) ((LT[(r & 0xff) + 256 * 3] + LT[(g & 0xff) + 256 * 4] + LT[(b & 0xff) + 256 * 5]) >> 16);
                dest[outputPos++] = (byte) ((LT[(r & 0xff) + 256 * 5] + LT[(g & 0xff) + 256 * 6] + LT[(b & 0xff) + 256 * 7]) >> 16);
            }

        }
    }
}
