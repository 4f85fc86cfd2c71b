/*
 * Maps an ARGB pixel to the extended-palette entry chosen by its rounded grey level, ignoring
 * alpha.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.imaging.codec.ColorPalette;

public class GrayscaleReader extends ShortSampleConverter {


    public GrayscaleReader(RasterBitmap rasterBitmap, ImageInfo info) {
        super(rasterBitmap, info);
    }

    @Override
    protected int transformPixel(int origin) {
        int r = origin >> 16 & 0xFF;
        int g = origin >> 8 & 0xFF;
        int b = origin & 0xFF;
        // Example: 10, 20 and 31 average 20.33, which rounds to 20. The index never exceeds 255.
        int avg = Math.round((r + g + b) / 3.0F);
        return ColorPalette.EXTENDED_PALETTE[avg];
    }
}
