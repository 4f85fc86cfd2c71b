package com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.pixel;

import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.pixels.ColorModelSource;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels.PixelFormat;

public class GrayToLabConverter extends PixelConverter {
    public GrayToLabConverter(int height, int width, int lineSize1, PixelFormat pixelFormat1, ColorModelSource colorModelSource1, PixelFormat pixelFormat2, int pixelBits) {
        super(height, width, lineSize1, pixelFormat1, colorModelSource1.getColorModel(), pixelFormat2, pixelBits);
    }

    @Override
    protected void convertRow(byte[] lineSrc1, int skip1, int lineSkip2, int width1, int height1, byte[] lineDst1, int skip2, int lineSkip1) {
        // This converts width1 x height1 pixels, starting at the given offsets. A source row
        // advances by sourceLineSize and a destination row by lineSkip1. Each source byte becomes
        // three destination bytes.
        for (int ry = 0; ry < height1; ry++) {
            int rowSrcSkip2 = skip1 + sourceLineSize * ry;
            int destLineSkip2 = skip2 + ry * lineSkip1;
            for (int rx = 0; rx < width1; rx++) {
                lineDst1[destLineSkip2++] = lineSrc1[rx + rowSrcSkip2];
                // In 8-bit Lab encoding, 128 is the neutral point of the a and b channels, so gray
                // input carries no chroma.
                lineDst1[destLineSkip2++] = (byte) 0x80;
                lineDst1[destLineSkip2++] = (byte) 0x80;
            }
        }
    }
}
