/*
 * Turns four-byte pixels into one gray byte each and ignores the fourth byte. Rows start at skip1
 * plus ry times sourceLineSize in the source and at skip2 plus ry times lineSkip1 in the
 * destination. The source advances four bytes for every output byte.
 */
package com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.pixel;

import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.pixels.ColorModelSource;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels.PixelFormat;

public class CameraSource extends PixelConverter {
    private int channelCount = 4;

    public CameraSource(int height, int width, int lineSize1, PixelFormat pixelFormat1, ColorModelSource colorModelSource1, PixelFormat pixelFormat2, int pixelBits) {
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
                // The 0.2126 weight goes to the third byte and 0.0722 to the first, the reverse of
                // the read order. For example, bytes 0,255,0 give 0.7152 · 255, which is about 182
                // after truncation.
                lineDst1[rowDstSkip1++] = (byte) (0.2126 * (b & 0xFF) + 0.7152 * (g & 0xFF) + 0.0722 * (r & 0xFF));
            }
        }
    }
}
