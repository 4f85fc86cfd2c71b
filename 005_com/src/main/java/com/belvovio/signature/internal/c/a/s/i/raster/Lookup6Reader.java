/*
 * Reads 16-bit little-endian samples and expands each RGB565 value to 32-bit ARGB through
 * PixelConverter in transformPixel, the reverse direction of Lookup5Reader.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.imaging.codec.BitmapData;
import com.belvovio.signature.internal.c.a.s.i.pixelformat.PixelConverter;

public class Lookup6Reader extends AbstractShortReader {
    public Lookup6Reader(RasterBitmap rasterBitmap, ImageInfo info, BitmapData data) {
        super(rasterBitmap, info, data);
    }

    @Override
    protected int transformPixel(int origin) {
        return PixelConverter.rgb565ToArgb8888(origin);
    }
}
