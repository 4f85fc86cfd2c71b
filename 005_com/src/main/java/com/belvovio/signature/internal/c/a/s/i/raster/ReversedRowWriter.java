package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.core.graphics.system.imaging.cursor.PixelProcessor.PixelVisitor;
import com.belvovio.signature.internal.pixelcursor.RasterCursor;

/**
 * Row filter that writes 32-bit ARGB pixels in B, G, R, A byte order
 */
public class ReversedRowWriter extends AbstractRowReader {
    /**
     * Initialize new instance of <code>ReversedRowWriter</code> type
     *
     * @param docxPimImage source bitmap
     * @param imageInfo    target image info instance
     */
    public ReversedRowWriter(RasterBitmap docxPimImage, ImageInfo imageInfo) {
        super(docxPimImage, imageInfo);
    }

    /**
     * Create pixel writer instance
     *
     * @return instance
     */
    @Override
    protected PixelVisitor createPixelWriter() {
        // This visitor is the per-pixel path. Each visit reads one ARGB int from the source and
        // emits exactly four bytes.
        return new PixelVisitor() {
            /**
             * Visit pixel instance
             *
             * @param src source cursor
             * @param dst target cursor
             */
            @Override
            public void visit(RasterCursor src, ByteCursor dst) {
                int color = src.read();
                ReversedRowWriter.this.writePixel(color, dst);
            }
        };
    }

    /**
     * Writes single pixel
     *
     * @param value pixel color
     * @param bb    pixel destination
     */
    @Override
    protected void writePixel(int value, ByteCursor bb) {
        // A R G B
        byte a = (byte) ((value >> 24) & 255);
        byte r = (byte) ((value >> 16) & 255);
        byte g = (byte) ((value >> 8) & 255);
        byte b = (byte) ((value) & 255);
        // The order is B, G, R, A, the little-endian layout of the int. For example, 0x80FF4010
        // becomes bytes 10 40 FF 80. Changing the order changes the output format of every caller.
        bb.put(b);
        bb.put(g);
        bb.put(r);
        bb.put(a);
    }

    /**
     * Transform pixel color; returns it unchanged
     *
     * @param bb pixel original value
     * @return transformed color
     */
    @Override
    protected int transformPixel(int bb) {
        // The identity transform leaves colors exactly as read. Any conversion here would alter
        // pixels before they are written.
        return bb;
    }
}
