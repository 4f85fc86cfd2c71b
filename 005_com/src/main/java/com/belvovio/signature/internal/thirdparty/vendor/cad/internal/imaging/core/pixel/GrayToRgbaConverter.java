/*
 * Expands one-byte gray pixels into four-byte pixels. The first three bytes repeat the gray value,
 * and the fourth is 0xFF.
 */
package com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.pixel;

import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.pixels.ColorModelSource;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels.PixelFormat;

public class GrayToRgbaConverter extends PixelConverter {
    public GrayToRgbaConverter(int height, int width, int lineSize1, PixelFormat pixelFormat1, ColorModelSource colorModelSource1, PixelFormat pixelFormat2, int pixelBits) {
        super(height, width, lineSize1, pixelFormat1, colorModelSource1.getColorModel(), pixelFormat2, pixelBits);
    }

    @Override
    protected void convertRow(byte[] lineSrc1, int skip1, int lineSkip2, int width1, int height1, byte[] lineDst1, int skip2, int lineSkip1) {
        for (int ry = 0; ry < height1; ry++) {
            int rowSrcSkip2 = skip1 + sourceLineSize * ry;
            int rowDstSkip1 = ry * lineSkip1 + skip2;
            for (int rx = 0; rx < width1; rx++) {
                // The source moves one byte per pixel, indexed from the row start, while the
                // destination moves four bytes, so gray 90 becomes 90,90,90,255.
                byte gray = lineSrc1[rx + rowSrcSkip2];
                lineDst1[rowDstSkip1++] = gray;
                lineDst1[rowDstSkip1++] = gray;
                lineDst1[rowDstSkip1++] = gray;
                lineDst1[rowDstSkip1++] = (byte) 0xFF;
            }
        }
    }
}
