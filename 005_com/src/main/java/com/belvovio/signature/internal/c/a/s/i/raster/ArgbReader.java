/*
 * Decodes 4-byte pixels stored as blue, green, red, alpha into ARGB ints.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.pixelcursor.PixelScanner;
import com.belvovio.signature.internal.pixelcursor.RasterCursor;
import com.belvovio.signature.internal.imaging.codec.BitmapData;

public class ArgbReader extends TransformWriterBase {


    public ArgbReader(RasterBitmap rasterBitmap, ImageInfo info, BitmapData data) {
        super(rasterBitmap, info, data);
    }

    @Override
    protected PixelScanner.PixelVisitor createTransform() {
        // The visitor decodes the bytes itself rather than calling readPixel, so the alpha
        // override below does not apply on this path.
        return new PixelScanner.PixelVisitor() {
            @Override
            public void visit(RasterCursor cursor, ByteCursor reader) {
                // Masking with 255 keeps bytes above 0x7F from sign-extending into the higher
                // channels.
                int b = reader.get() & 255;
                int g = reader.get() & 255;
                int r = reader.get() & 255;
                int a = reader.get() & 255;
                cursor.write(a << 24 | r << 16 | g << 8 | b);
            }
        };
    }

    @Override
    protected int readPixel(ByteCursor cursor) {
        int b = cursor.get() & 255;
        int g = cursor.get() & 255;
        int r = cursor.get() & 255;
        int a = cursor.get() & 255;
        // Force an opaque alpha for this info type
        if (this.getInfoType() == 139273) {
            a = 255;
        }

        // Example: bytes 0x10, 0x20, 0x30, 0x40 give 0x40302010.
        return a << 24 | r << 16 | g << 8 | b;
    }


}
