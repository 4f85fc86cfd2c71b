/*
 * Converts four-byte pixels, whose first three bytes are colour values, into four-byte CMYK pixels
 * and ignores the source's fourth byte. Each byte becomes an ink fraction equal to 1 minus its
 * value over 255. The smallest of the three fractions is taken as black and removed from the
 * others. All four fractions are then scaled to 0..255 and clamped.
 */
package com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.pixel;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.pixels.ColorModelSource;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels.PixelFormat;

public class GuideValues extends PixelConverter {
    public GuideValues(int height, int width, int lineSize1, PixelFormat pixelFormat1, ColorModelSource colorModelSource1, PixelFormat pixelFormat2, int pixelBits) {
        super(height, width, lineSize1, pixelFormat1, colorModelSource1.getColorModel(), pixelFormat2, pixelBits);
    }

    @Override
    protected void convertRow(byte[] lineSrc1, int skip1, int lineSkip2, int width1, int height1, byte[] lineDst1, int skip2, int lineSkip1) {
        sourceFormat.getChannelCount();
        for (int ry = 0; ry < height1; ry++) {
            int rowSrcSkip2 = skip1 + sourceLineSize * ry;
            int rowDstSkip1 = ry * lineSkip1 + skip2;
            int currSrcSkip1 = rowSrcSkip2;
            for (int rx = 0; rx < width1; rx++) {
                byte c = lineSrc1[currSrcSkip1++];
                byte m = lineSrc1[currSrcSkip1++];
                byte y = lineSrc1[currSrcSkip1++];
                currSrcSkip1++;
                double cd = 1 - (c & 0xFF) / 255.0;
                double md = 1 - (m & 0xFF) / 255.0;
                double yd = 1 - (y & 0xFF) / 255.0;
                // Black is the smallest ink fraction. For example, source bytes 255,128,0 give
                // fractions 0, about 0.498 and 1, so black is 0.
                double kd = MathUtils.min(MathUtils.min(MathUtils.min(1, cd), md), yd);
                // pure black carries no colour components
                if (MathUtils.abs(kd - 1) < 0.001)
                    cd = md = yd = 0;
                else {
                    // Dividing by 1 - kd rescales the remaining ink: fractions 0.6, 0.8 and 0.5
                    // give black 0.5 and then 0.2, 0.6 and 0.
                    cd = (cd - kd) / (1 - kd);
                    md = (md - kd) / (1 - kd);
                    yd = (yd - kd) / (1 - kd);
                }
                lineDst1[rowDstSkip1++] = (byte) MathUtils.max(0, MathUtils.min(255, 255 * cd));
                lineDst1[rowDstSkip1++] = (byte) MathUtils.max(0, MathUtils.min(255, 255 * md));
                lineDst1[rowDstSkip1++] = (byte) MathUtils.max(0, MathUtils.min(255, 255 * yd));
                // Source bytes 0,0,0 give fractions of 1 for all three, so black is 255 and the
                // three colour bytes are 0.
                lineDst1[rowDstSkip1++] = (byte) MathUtils.max(0, MathUtils.min(255, 255 * kd));
            }
        }
    }
}
