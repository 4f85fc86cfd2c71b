/*
 * Decodes 8-byte pixels of four 16-bit little-endian samples, laid out blue, green, red, alpha,
 * into one ARGB int. Each colour sample is first looked up together with the alpha sample. If the
 * lookup throws IllegalStateException, the channel is rebuilt from the scaled alpha and the sample
 * reduced to 8 bits.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.imageio.ImageHeaderReader;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.imaging.codec.BitmapData;

public class AlphaScaledReader32 extends PackedSampleConverter {


    public AlphaScaledReader32(RasterBitmap rasterBitmap, ImageInfo info, BitmapData data) {
        super(rasterBitmap, info, data);
    }

    @Override
    protected int readPixel(ByteCursor source) {
        int c1 = source.get() & 255;
        int c2 = source.get() & 255;
        int c3 = source.get() & 255;
        int c4 = source.get() & 255;
        int c5 = source.get() & 255;
        int c6 = source.get() & 255;
        int c7 = source.get() & 255;
        int c8 = source.get() & 255;
        // Computed up front because every fallback branch needs it.
        int scaledAlpha = scaleSample(c7, c8);
        int a;
        int r;
        int g;
        int b;
        // On a failed lookup, fall back to the scaled alpha and un-premultiply the channel
        try {
            int color = ImageHeaderReader.lookupArgb(c8 << 24 | c7 << 16 | c6 << 8 | c5);
            // Only the red lookup sets alpha, from bits 8 to 15 of the result; the green and blue
            // lookups take the low byte only.
            a = color >> 8 & 255;
            r = color & 255;
        } catch (IllegalStateException e) {
            a = scaledAlpha;
            r = ImageHeaderReader.componentTo8Bit(c6 << 8 | c5) & 255;
            if (scaledAlpha != 0) {
                // Dividing by alpha undoes premultiplication: r = 64 with alpha 128 gives 255 * 64
                // / 128 = 127. Alpha 0 leaves r as is, avoiding division by zero.
                r = 255 * r / scaledAlpha;
            }
        }

        try {
            int color = ImageHeaderReader.lookupArgb(c8 << 24 | c7 << 16 | c4 << 8 | c3);
            g = color & 255;
        } catch (IllegalStateException e) {
            a = scaledAlpha;
            g = ImageHeaderReader.componentTo8Bit(c4 << 8 | c3) & 255;
            if (scaledAlpha != 0) {
                g = 255 * g / scaledAlpha;
            }
        }

        try {
            int color = ImageHeaderReader.lookupArgb(c8 << 24 | c7 << 16 | c2 << 8 | c1);
            b = color & 255;
        } catch (IllegalStateException e) {
            a = scaledAlpha;
            b = ImageHeaderReader.componentTo8Bit(c2 << 8 | c1) & 255;
            if (scaledAlpha != 0) {
                b = 255 * b / scaledAlpha;
            }
        }

        return a << 24 | r << 16 | g << 8 | b;
    }


}
