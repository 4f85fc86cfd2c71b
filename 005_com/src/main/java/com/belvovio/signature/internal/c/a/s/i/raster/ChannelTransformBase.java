/*
 * Serves writers that emit eight bytes per pixel: the visitor from createPixelWriter reads four
 * values from the raster cursor in the order a, r, g, b and stores them as g, r, a, b, each as a
 * 16-bit pair.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.pixelcursor.PixelScanner;
import com.belvovio.signature.internal.pixelcursor.RasterCursor;

/**
 * Base class for writers that store each channel as two bytes (low byte first).
 *
 */
public abstract class ChannelTransformBase extends AbstractByteReader {

    /**
     * Creates a new instance.
     *
     * @param baseBitmap The parent bitmap.
     * @param info       The image info.
     */
    protected ChannelTransformBase(RasterBitmap baseBitmap, ImageInfo info) {
        super(baseBitmap, info);
    }

    @Override
    protected PixelScanner.PixelVisitor createPixelWriter() {
        return new PixelScanner.PixelVisitor() {
            @Override
            public void visit(RasterCursor rasterData, ByteCursor writerData) {
                final int a = rasterData.read();
                final int r = rasterData.read();
                final int g = rasterData.read();
                final int b = rasterData.read();

                // Masking with 255 after the shift keeps only bits 0 to 15, so g = 0x1234 becomes
                // 0x34 then 0x12 and anything above 0xFFFF is dropped.
                writerData.put((byte) (g & 255));
                writerData.put((byte) (g >> 8 & 255));
                writerData.put((byte) (r & 255));
                writerData.put((byte) (r >> 8 & 255));
                writerData.put((byte) (a & 255));
                writerData.put((byte) (a >> 8 & 255));
                writerData.put((byte) (b & 255));
                writerData.put((byte) (b >> 8 & 255));
            }
        };
    }
}
