/*
 * Converts each ARGB pixel to the 16-bit ARGB1555 form through PixelConverter, relying on
 * ShortSampleConverter for the rest of the 16-bit handling.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.c.a.s.i.pixelformat.PixelConverter;

public class Lookup1Reader extends ShortSampleConverter {
    public Lookup1Reader(RasterBitmap rasterBitmap, ImageInfo info) {
        super(rasterBitmap, info);
    }

    @Override
    protected int transformPixel(int origin) {
        return PixelConverter.argbToArgb1555(origin);
    }
}
