/*
 * Package-private base for formats that hold one 16-bit little-endian sample per pixel; subclasses
 * add transformPixel for the colour conversion.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.pixelcursor.PixelScanner;
import com.belvovio.signature.internal.pixelcursor.RasterCursor;
import com.belvovio.signature.internal.imaging.codec.BitmapData;

abstract class AbstractShortReader extends TransformWriterBase {
    protected AbstractShortReader(RasterBitmap rasterBitmap, ImageInfo info, BitmapData data) {
        super(rasterBitmap, info, data);
    }

    @Override
    protected PixelScanner.PixelVisitor createTransform() {
        return new PixelScanner.PixelVisitor() {
            @Override
            public void visit(RasterCursor cursor, ByteCursor reader) {
                // The visitor uses readPixel and writes the 16-bit value to the raster cursor as
                // read.
                int pixel = readPixel(reader);
                cursor.write(pixel);
            }
        };
    }

    @Override
    protected int readPixel(ByteCursor reader){
        byte b1 = reader.get();
        byte b2 = reader.get();
        // The first byte is low and the second high, so bytes 0x34, 0x12 give 0x1234.
        return (b2 & 255) << 8 | b1 & 255;
    }
}
