/*
 * Converts three-byte pixels into three bytes of Y, Cb and Cr using 16.16 fixed point. The
 * constructor fills a table so that each coefficient's product with every byte value is a lookup.
 * convertRows adds three entries per output byte and shifts the sum right by 16.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class RgbToYCbCr extends GraphicsCanvas {
    // Fixed-point (16.16) coefficient lookup table, eight blocks of 256 entries
    private final int[] LT = new int[256 * 8];

    public RgbToYCbCr(int sourceStride, int sourceOffset, int offset, PixelFormat sourceFormat,
                      Rectangle2 sourceRectangle, PixelFormat destFormat, int bpp) {
        super(sourceStride, sourceOffset, offset, sourceFormat, sourceRectangle.copy(), destFormat, bpp);
        int i = 0;
        for (int row = 0; row <= 255; row++, i++) {
            LT[row + 256 * 0] = toFixedPoint(+0.29900) * i;
            LT[row + 256 * 1] = toFixedPoint(+0.58700) * i;
            // The added 32768 is one half, so the luma shift rounds. The coefficients 19595, 38470
            // and 7471 sum to 65536, so white gives (65536 * 255 + 32768) >> 16 = 255.
            LT[row + 256 * 2] = toFixedPoint(+0.11400) * i + 32768;
            LT[row + 256 * 3] = -toFixedPoint(+0.16874) * i;
            LT[row + 256 * 4] = -toFixedPoint(+0.33126) * i;
            // 256*32768 + 32768 - 1 is 128 in 16.16 plus one half, less one. For gray input the
            // chroma terms cancel (11059 + 21709 = 32768), leaving 8421375 >> 16 = 128.
            LT[row + 256 * 5] = toFixedPoint(+0.50000) * i + 256 * 32768 + 32768 - 1;
            LT[row + 256 * 6] = -toFixedPoint(+0.41869) * i;
            LT[row + 256 * 7] = -toFixedPoint(+0.08131) * i;
        }
    }

    /**
     * Multiplies by 65536 and adds 0.5 before truncating, which rounds a non-negative input to the
     * nearest integer; 0.299 becomes 19595.
     */
    private static int toFixedPoint(double n) {
        double FIXED_POINT_SHIFT = 0xffff + 1;
        return (int) (n * FIXED_POINT_SHIFT + 0.5);
    }

    @Override
    protected void convertRows(byte[] sourcePixels, int offset, int sourceY, int width, int height,
                               byte[] dest, int outputOffset, int outputStride) {
        byte b, g, r;
        for (int row = 0; row < height; row++) {
            int pos = offset + row * srcLineSize;
            int outputPos = outputOffset + row * outputStride;
            for (int col = 0; col < width; col++) {
                // The first source byte is read as blue. Each output row goes out contiguously,
                // three bytes per pixel.
                b = sourcePixels[pos++];
                g = sourcePixels[pos++];
                r = sourcePixels[pos++];

                dest[outputPos++] = (byte) ((LT[(r & 0xff) + 256 * 0] + LT[(g & 0xff) + 256 * 1] + LT[(b & 0xff) + 256 * 2]) >> 16);
                // Each chroma sum lies between 65535 and 16777215, so the shift never sees a
                // negative value. For Cb, red and green at 255 with blue at 0 give 65535, stored
                // as 0, and pure blue gives 16777215, stored as 255.
                dest[outputPos++] = (byte) ((LT[(r & 0xff) + 256 * 3] + LT[(g & 0xff) + 256 * 4] + LT[(b & 0xff) + 256 * 5]) >> 16);
                dest[outputPos++] = (byte) ((LT[(r & 0xff) + 256 * 5] + LT[(g & 0xff) + 256 * 6] + LT[(b & 0xff) + 256 * 7]) >> 16);

            }
        }

    }
}
