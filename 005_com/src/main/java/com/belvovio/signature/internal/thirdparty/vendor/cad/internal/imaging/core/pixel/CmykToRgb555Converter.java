/*
 * Converts four-byte CMYK-style pixels into two-byte 5-5-5 RGB values. Red, green and blue are
 * derived as in the CMYK-to-gray converters. Each is then scaled to 0..31 with rounding, and the
 * packed 15-bit value is written low byte first, with the top bit left at zero.
 */
package com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.pixel;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.pixels.ColorModelSource;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels.PixelFormat;

public class CmykToRgb555Converter extends PixelConverter {
    public CmykToRgb555Converter(int height, int width, int lineSize1, PixelFormat pixelFormat1, ColorModelSource colorModelSource1, PixelFormat pixelFormat2, int pixelBits) {
        super(height, width, lineSize1, pixelFormat1, colorModelSource1.getColorModel(), pixelFormat2, pixelBits);
    }

    @Override
    protected void convertRow(byte[] lineSrc1, int skip1, int lineSkip2, int width1, int height1, byte[] lineDst1, int skip2, int lineSkip1) {
        for (int ry = 0; ry < height1; ry++) {
            int rowSrcSkip2 = skip1 + sourceLineSize * ry;
            int rowDstSkip1 = ry * lineSkip1 + skip2;
            for (int rx = 0; rx < width1; rx++) {
                // The offset is recomputed from rx with a fixed stride of four bytes, so the black
                // byte is read without advancing the offset.
                int currSrcSkip1 = rx * 4 + rowSrcSkip2;
                double c = 1 - (lineSrc1[currSrcSkip1++] & 0xFF) / 255.0;
                double m = 1 - (lineSrc1[currSrcSkip1++] & 0xFF) / 255.0;
                double y = 1 - (lineSrc1[currSrcSkip1++] & 0xFF) / 255.0;
                double k = 1 - (lineSrc1[currSrcSkip1] & 0xFF) / 255.0;
                byte r = (byte) MathUtils.max(0, MathUtils.min(255, 255 * (1 - c) * (1 - k)));
                byte g = (byte) MathUtils.max(0, MathUtils.min(255, 255 * (1 - m) * (1 - k)));
                byte b = (byte) MathUtils.max(0, MathUtils.min(255, 255 * (1 - y) * (1 - k)));
                // Dividing by 8.2258... and adding 0.5 rounds the value: 255 gives 31.5, truncated
                // to 31, and 128 gives about 16.06, truncated to 16. Blue fills bits 0-4, green
                // bits 5-9 and red bits 10-14.
                int rgb555 = (0x1F & (int) ((b & 0xFF) / 8.225806451612904 + 0.5)) | ((0x1F & (int) ((g & 0xFF) / 8.225806451612904 + 0.5)) << 5) | (((0x1F & (int) ((r & 0xFF) / 8.225806451612904 + 0.5)) << 10));
                lineDst1[rowDstSkip1++] = (byte) (rgb555 & 0xFF);
                // Pure red (r of 255) packs to 0x7C00, which is written as byte 0x00 followed by
                // byte 0x7C.
                lineDst1[rowDstSkip1++] = (byte) ((rgb555 & 0xFF00) >> 8);

            }
        }
    }
}
