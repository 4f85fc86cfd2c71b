/*
 * Decodes pixels stored as three 16-bit channels, two bytes each, low byte first, six bytes per
 * pixel. The visitor from createTransform feeds the full 16-bit values to the raster cursor on the
 * row path of TransformWriterBase, while readPixel serves the generic path of PixelWriterBase.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.imaging.codec.BitmapData;
import com.belvovio.signature.internal.core.awt.system.imaging.codec.ColorReader;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.pixelcursor.PixelScanner;
import com.belvovio.signature.internal.pixelcursor.RasterCursor;

public class Argb16Reader extends TransformWriterBase {
    public Argb16Reader(RasterBitmap baseBitmap, ImageInfo info, BitmapData imageData) {
        super(baseBitmap, info, imageData);
    }

    @Override
    protected PixelScanner.PixelVisitor createTransform() {
        return new PixelScanner.PixelVisitor() {
            @Override
            public void visit(RasterCursor rasterData, ByteCursor writerData) {
                final int b1 = writerData.get() & 255;
                final int b2 = writerData.get() & 255;
                final int b3 = writerData.get() & 255;
                final int b4 = writerData.get() & 255;
                final int b5 = writerData.get() & 255;
                final int b6 = writerData.get() & 255;

                // Pairs join low byte first, so bytes 0x34 then 0x12 give 0x1234; the & 255 on
                // each read stops sign extension.
                final int g = b2 << 8 | b1;
                final int r = b4 << 8 | b3;
                final int b = b6 << 8 | b5;

                // Channels reach the raster in the order b, r, g.
                rasterData.write(b);
                rasterData.write(r);
                rasterData.write(g);
            }
        };
    }

    @Override
    protected int readPixel(ByteCursor writerData) {
        final int b1 = writerData.get() & 255;
        final int b2 = writerData.get() & 255;
        final int b3 = writerData.get() & 255;
        final int b4 = writerData.get() & 255;
        final int b5 = writerData.get() & 255;
        final int b6 = writerData.get() & 255;

        // Each value goes through ColorReader.componentTo8Bit and is masked to 0..255 so it cannot
        // spill into a neighbouring byte of the result.
        final int g = ColorReader.componentTo8Bit(b2 << 8 | b1) & 0xff;
        final int r = ColorReader.componentTo8Bit(b4 << 8 | b3) & 0xff;
        final int b = ColorReader.componentTo8Bit(b6 << 8 | b5) & 0xff;
        final int a = 255;
        // Alpha 255 makes every pixel opaque; b fills bits 16 to 23, r bits 8 to 15 and g the low
        // byte.
        return a << 24 | b << 16 | r << 8 | g;
    }
}
