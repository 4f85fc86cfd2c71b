/*
 * Turns four-byte pixels into three-byte pixels, swapping the first and third bytes and dropping
 * the fourth. Each source row starts at skip1 plus ry times sourceLineSize, and each destination
 * row starts at skip2 plus ry times lineSkip1.
 */
package com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.pixel;

import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.pixels.ColorModelSource;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels.PixelFormat;

public class BgrConverter extends PixelConverter {
    public BgrConverter(int height, int width, int lineSize1, PixelFormat pixelFormat1, ColorModelSource colorModelSource1, PixelFormat pixelFormat2, int pixelBits) {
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
                // The fourth source byte is skipped, so source bytes 10,20,30,40 become
                // destination bytes 30,20,10.
                currSrcSkip1++;
                lineDst1[rowDstSkip1++] = b;
                lineDst1[rowDstSkip1++] = g;
                lineDst1[rowDstSkip1++] = r;
            }
        }
    }
}
