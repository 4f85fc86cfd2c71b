/*
 * Converts four-byte YCCK pixels by turning Y, Cb, Cr into RGB and storing 255 minus each channel.
 * The fourth byte is copied through unchanged.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.core.engine.shared.ms.System.MathUtils;

public class YcckToCmykConverter extends PixelConverter
{
    public YcckToCmykConverter(int width, int height, int stride, PixelFormat sourceFormat, Rectangle2 bounds, PixelFormat targetFormat, int targetStride)
    {
        super(width, height, stride, sourceFormat, bounds.copy(), targetFormat, targetStride);
    }

    @Override
    protected void convertRows(byte[] src, int srcOffset, int srcLength, int width, int height, byte[] dst, int dstOffset, int dstStride)
    {
        this.srcFormat.getComponentCount();
        int rowStart;
        int k;
        int m;
        int n;
        for (int row = 0; row < height; ++row)
        {
            // Each source row starts srcStride apart, and within a row pixels sit four bytes
            // apart.
            rowStart = srcOffset + this.srcStride * row;
            k = row * dstStride + dstOffset;
            m = rowStart;
            for (n = 0; n < width; ++n)
            {
                byte y =  src[m++];
                byte cb = src[(m++)];
                byte cr = src[(m++)];
                byte k1 =  src[(m++)];

                // 179.456 is 1.402 * 128, which recentres Cr around zero. Y 255 with Cr 128 gives
                // red 255, so the stored value is 0.
                double red = 255 - ((y & 0xFF) + (cr & 0xFF) * 1.402 - 179.456);
                // 135.45984 is (0.34414 + 0.71414) * 128, the sum of both chroma centring terms.
                double green = 255 - ((y & 0xFF) - 0.34414 * (cb & 0xFF) - 0.71414 * (cr & 0xFF) + 135.45984);
                // 226.816 equals 1.772 * 128, while the coefficient applied to Cb is 1.7718.
                double blue = 255 - ((y & 0xFF) + 1.7718 * (cb & 0xFF) - 226.816);

                // The clamp to 0 to 255 lets the byte cast keep the right bit pattern even when
                // the inverted value overflows.
                dst[k++] = (byte) MathUtils.maxDouble(0, MathUtils.minDouble(255, red));
                dst[k++] = (byte) MathUtils.maxDouble(0, MathUtils.minDouble(255, green));
                dst[k++] = (byte) MathUtils.maxDouble(0, MathUtils.minDouble(255, blue));

                // The K byte is copied through unchanged.
                dst[k++] = k1;

            }
        }
    }
}
