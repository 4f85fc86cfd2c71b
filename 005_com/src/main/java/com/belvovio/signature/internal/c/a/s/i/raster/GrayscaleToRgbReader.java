/*
 * Reads 16-bit little-endian samples through the inherited visitor, while transformPixel rejects
 * every call with UnsupportedOperationException, so any caller that routes a pixel through the
 * transform fails.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.imaging.codec.BitmapData;

public class GrayscaleToRgbReader extends AbstractShortReader {


    public GrayscaleToRgbReader(RasterBitmap rasterBitmap, ImageInfo info, BitmapData data) {
        super(rasterBitmap, info, data);
    }

    @Override
    protected int transformPixel(int origin) {
        throw new UnsupportedOperationException("Operation converting Grayscale to RGB is not supported");
    }
}
