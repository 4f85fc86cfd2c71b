package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.core.graphics.system.imaging.cursor.PixelProcessor.PixelVisitor;

import java.awt.image.DataBufferByte;

/**
 * Fast plain bytes writer.
 * Optimization method.
 */
public class AbgrRgbaRowWriter extends ReversedRowWriter {
    /**
     * Creates row writer
     *
     * @param raster source bitmap
     * @param info   target image info
     */
    public AbgrRgbaRowWriter(RasterBitmap raster, ImageInfo info) {
        super(raster, info);
    }

    /**
     * Copies the block straight from the byte buffer, moving the first byte of each pixel to its end
     *
     * @param dst target buffer
     */
    @Override
    protected void copyRows(byte[] dst) {
        int i = 0;
        int dstOffset = 0;
        // The cast relies on the buffer being byte-backed. The factories pick this writer only
        // when the data type is TYPE_BYTE.
        byte[] src = ((DataBufferByte) getDataBuffer3()).getData();
        // If the block does not cover the whole image from (0,0), rows must be copied one by one,
        // because the source stride is longer than a block row.
        if (originX != 0 || originY != 0
                || blockWidth != getBufferedImage().getWidth() || blockHeight != getBufferedImage().getHeight()) {
            int stride = getBufferedImage().getWidth() * 4;
            int rowSize = blockWidth * 4;
            // There are four bytes per pixel. For width 100 and origin (10,2), the offset is 40 +
            // 2*400 = 840.
            int srcOffset = originX * 4 + (originY * stride);
            for (i = 0; i < blockHeight; i++) {
                int x = 0;
                int srcPos = srcOffset;
                int dstPos = dstOffset;
                while (x < blockWidth) {
                    // Source bytes 1, 2 and 3 move down one place and byte 0 goes last.
                    dst[dstPos] = src[srcPos + 1];
                    dst[dstPos + 1] = src[srcPos + 2];
                    dst[dstPos + 2] = src[srcPos + 3];
                    dst[dstPos + 3] = src[srcPos];
                    srcPos += 4;
                    dstPos += 4;
                    x++;
                }
                // The destination advances by the block row plus padding, while the source
                // advances by the full image stride.
                dstOffset += padding + rowSize;
                srcOffset += stride;
            }
            return;
        }
        int i2 = 0;
        int dstPos2 = 0;
        // The whole image is contiguous, so the block is copied as one run of
        // blockWidth*blockHeight*4 bytes.
        while (i2 < (blockWidth * blockHeight * 4)) {
            dst[dstPos2] = src[i2 + 1];
            dst[dstPos2 + 1] = src[i2 + 2];
            dst[dstPos2 + 2] = src[i2 + 3];
            dst[dstPos2 + 3] = src[i2];
            i2 += 4;
            dstPos2 += 4;
        }
    }

    /**
     * Not supported by this writer; always throws
     */
    @Override
    protected PixelVisitor createPixelWriter() {
        // This writer copies raw bytes in copyRows and has no per-pixel visitor, so a call here is
        // treated as misuse.
        throw new InvalidOperationException2("This method must not be called!");
    }
}
