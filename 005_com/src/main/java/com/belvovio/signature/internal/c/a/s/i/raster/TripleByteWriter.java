/*
 * Packs pixels into six bytes each, as three 16-bit little-endian values. The visitor takes three
 * values from the raster cursor and stores them in reverse order. writePixel splits one value into
 * three bytes and widens each through the header lookup.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.pixelcursor.PixelScanner;
import com.belvovio.signature.internal.pixelcursor.RasterCursor;

public class TripleByteWriter extends AbstractByteReader {


    public TripleByteWriter(RasterBitmap rasterBitmap, ImageInfo info) {
        super(rasterBitmap, info);
    }

    @Override
    protected PixelScanner.PixelVisitor createPixelWriter() {
        return new PixelScanner.PixelVisitor() {
            @Override
            public void visit(RasterCursor cursor, ByteCursor dst) {
                int rgb1 = cursor.read();
                int rgb2 = cursor.read();
                int rgb3 = cursor.read();
                // Only the low 16 bits of each value are kept, and the third value read is written
                // first.
                dst.put((byte) (rgb3 & 255));
                dst.put((byte) (rgb3 >> 8 & 255));

                dst.put((byte) (rgb2 & 255));
                dst.put((byte) (rgb2 >> 8 & 255));

                dst.put((byte) (rgb1 & 255));
                dst.put((byte)(rgb1 >> 8 & 255));
            }
        };
    }

    @Override
    protected void writePixel(int container, ByteCursor writer) {
        // Example: 0x00102030 gives b 0x10, g 0x20 and r 0x30, which are written r, g, b, two
        // bytes each.
        byte b = (byte) (container >> 16 & 255);
        byte g = (byte) (container >> 8 & 255);
        byte r = (byte) (container & 255);
        byte[] bytes = this.toTwoBytes(r);
        writer.put(bytes[0]);
        writer.put(bytes[1]);
        byte[] bytes1 = this.toTwoBytes(g);
        writer.put(bytes1[0]);
        writer.put(bytes1[1]);
        byte[] bytes2 = this.toTwoBytes(b);
        writer.put(bytes2[0]);
        writer.put(bytes2[1]);
    }

}
