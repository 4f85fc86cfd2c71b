/*
 * Decodes 8-byte pixels made of four little-endian 16-bit samples, in blue, green, red, alpha
 * order, into one ARGB int. Each colour sample is reduced to 8 bits through the header reader, and
 * the alpha through the inherited scaleSample.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.imageio.ImageHeaderReader;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.imaging.codec.BitmapData;

public class DirectReader32 extends PackedSampleConverter {


    public DirectReader32(RasterBitmap rasterBitmap, ImageInfo info, BitmapData data) {
        super(rasterBitmap, info, data);
    }

    @Override
    protected int readPixel(ByteCursor source) {
        int c1 = source.get() & 255;
        int c2 = source.get() & 255;
        // Each pair is combined low byte first, so 0x34 then 0x12 forms 0x1234 before reduction;
        // the mask keeps the result within 0 to 255.
        int blue = ImageHeaderReader.componentTo8Bit(c2 << 8 | c1) & 255;
        int c3 = source.get() & 255;
        int c4 = source.get() & 255;
        int green = ImageHeaderReader.componentTo8Bit(c4 << 8 | c3) & 255;
        int c5 = source.get() & 255;
        int c6 = source.get() & 255;
        int red = ImageHeaderReader.componentTo8Bit(c6 << 8 | c5) & 255;
        int c7 = source.get() & 255;
        int c8 = source.get() & 255;
        int alpha = scaleSample(c7, c8);
        return alpha << 24 | red << 16 | green << 8 | blue;
    }


}
