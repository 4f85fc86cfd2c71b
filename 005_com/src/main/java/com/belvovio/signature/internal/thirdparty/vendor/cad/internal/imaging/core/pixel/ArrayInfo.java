/*
 * Converts four-byte CMYK-style pixels into one gray byte each. Each source byte is read as 1
 * minus its value over 255, so a byte of 255 means no ink. The cyan, magenta, yellow and black
 * fractions then give red, green and blue, which are blended into one weighted gray value.
 */
package com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.pixel;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.pixels.ColorModelSource;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels.PixelFormat;

public class ArrayInfo extends PixelConverter {
    public ArrayInfo(int height, int width, int lineSize1, PixelFormat pixelFormat1, ColorModelSource colorModelSource1, PixelFormat pixelFormat2, int pixelBits) {
        super(height, width, lineSize1, pixelFormat1, colorModelSource1.getColorModel(), pixelFormat2, pixelBits);
    }

    @Override
    protected void convertRow(byte[] lineSrc1, int skip1, int lineSkip2, int width1, int height1, byte[] lineDst1, int skip2, int lineSkip1) {
        for (int ry = 0; ry < height1; ry++) {
            int rowSrcSkip2 = skip1 + sourceLineSize * ry;
            int rowDstSkip1 = ry * lineSkip1 + skip2;
            int currSrcSkip1 = rowSrcSkip2;
            for (int rx = 0; rx < width1; rx++) {
                // The subtraction cancels against the (1 - c) below, so r is 255 times the first
                // byte over 255 times the fourth byte over 255. For example, bytes 200,255,255,128
                // give c of about 0.216 and k of about 0.498, so r = 255 · 0.784 · 0.502, which is
                // about 100.
                double c = 1 - (lineSrc1[currSrcSkip1++] & 0xFF) / 255.0;
                double m = 1 - (lineSrc1[currSrcSkip1++] & 0xFF) / 255.0;
                double y = 1 - (lineSrc1[currSrcSkip1++] & 0xFF) / 255.0;
                double k = 1 - (lineSrc1[currSrcSkip1++] & 0xFF) / 255.0;
                double r = MathUtils.max(0, MathUtils.min(255, 255 * (1 - c) * (1 - k)));
                double g = MathUtils.max(0, MathUtils.min(255, 255 * (1 - m) * (1 - k)));
                double b = MathUtils.max(0, MathUtils.min(255, 255 * (1 - y) * (1 - k)));
                // The weights sum to 1, so gray stays within 0..255, and the cast truncates, so
                // 100.9 becomes 100.
                lineDst1[rowDstSkip1++] = (byte) (0.2126 * r + 0.7152 * g + 0.0722 * b);
            }
        }
    }
}
