/*
 * Turns each color into a gray level, the rounded mean of red, green and blue, and uses it to
 * index Palette256Indexed. Abstract16BitLocker then packs the looked-up value as two bytes.
 */
package com.belvovio.signature.internal.ms.core.pixel.lock;

import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.PixelFormatBase;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Bitmap;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.IndexedPalettes;

/**
 * Palette256
 */
public class Palette256Locker extends Abstract16BitLocker {
    public Palette256Locker(Bitmap bitmap, PixelFormatBase dstPixelFormat) {
        super(bitmap, dstPixelFormat);
    }

    @Override
    protected int rgbToPixel(int rgb) {
        int red = (rgb >> 16) & 255;
        int green = (rgb >> 8) & 255;
        int blue =  rgb & 255;
        // For example, (10, 20, 31) sums to 61, and 61 / 3 = 20.33 rounds to 20. The index always
        // stays within 0 to 255.
        int grayLevel = Math.round(((float)red + blue + green) / 3F);
        return  IndexedPalettes.Palette256Indexed[grayLevel];
    }
}
