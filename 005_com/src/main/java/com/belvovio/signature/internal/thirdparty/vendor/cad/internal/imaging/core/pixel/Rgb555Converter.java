/*
 * Packs four-byte pixels into two-byte 5-5-5 values and ignores the fourth byte. Each of the first
 * three bytes is scaled to 0..31 with rounding. The third byte lands in bits 0-4, the second in
 * bits 5-9 and the first in bits 10-14, and the 16-bit result is written low byte first.
 */
package com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.pixel;

import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.pixels.ColorModelSource;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels.PixelFormat;

public class Rgb555Converter extends PixelConverter {
    public Rgb555Converter(int height, int width, int lineSize1, PixelFormat pixelFormat1, ColorModelSource colorModelSource1, PixelFormat pixelFormat2, int pixelBits) {
        super(height, width, lineSize1, pixelFormat1, colorModelSource1.getColorModel(), pixelFormat2, pixelBits);
    }

    @Override
    protected void convertRow(byte[] lineSrc1, int skip1, int lineSkip2, int width1, int height1, byte[] lineDst1, int skip2, int lineSkip1) {
        for (int ry = 0; ry < height1; ry++) {
            int rowSrcSkip2 = skip1 + sourceLineSize * ry;
            int rowDstSkip1 = ry * lineSkip1 + skip2;
            int currSrcSkip1 = rowSrcSkip2;
            for (int rx = 0; rx < width1; rx++) {
                byte r = lineSrc1[currSrcSkip1++];
                byte g = lineSrc1[currSrcSkip1++];
                byte b = lineSrc1[currSrcSkip1++];
                currSrcSkip1++;
                // Bytes 128,128,128 each round to 16, giving 0x4210, which is written as byte 0x10
                // followed by byte 0x42.
                int rgb555 = (0x1F & (int) ((b & 0xFF) / 8.225806451612904 + 0.5)) | ((0x1F & (int) ((g & 0xFF) / 8.225806451612904 + 0.5)) << 5) | (((0x1F & (int) ((r & 0xFF) / 8.225806451612904 + 0.5)) << 10));
                lineDst1[rowDstSkip1++] = (byte) (rgb555 & 0xFF);
                lineDst1[rowDstSkip1++] = (byte) ((rgb555 & 0xFF00) >> 8);
            }
        }
    }
}
