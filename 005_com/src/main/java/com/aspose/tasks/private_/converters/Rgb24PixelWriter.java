/*
 * Reads a locked region as three bytes per pixel. When the formats match, packRows copies raw
 * bytes, as one block when the region is the whole unpadded image and otherwise one row at a time
 * with rowPadding after each row. When they differ, writePixel receives the unchanged ARGB value
 * from mapPixel and writes it. createEncoder refuses to run.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.locking.LockRegion;
import com.aspose.tasks.private_.pixels.PixelByteStream;
import com.aspose.tasks.private_.pixels.PixelTransformer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class Rgb24PixelWriter extends EncodedRasterBase {
    public Rgb24PixelWriter(Bitmap bitmap, LockRegion region) {
        super(bitmap, region);
    }

    @Override
    protected void packRows(byte[] buffer) {
        byte[] data = ((DataBufferByte) getDataBuffer2()).getData();
        BufferedImage image = getImage();
        // A single copy is only valid when the buffer and the raster share one layout: the whole
        // image, with no padding.
        if (originX == 0 && originY == 0 && rowBytes == image.getWidth() && height == image.getHeight() && rowPadding == 0) {
            System.arraycopy(data, 0, buffer, 0, data.length);
        } else {
            int stride = image.getWidth() * 3;
            int len = rowBytes * 3;
            // Byte offset of the first pixel at 3 bytes a pixel: origin (4, 2) in a 10-pixel-wide
            // image gives 12 + 60 = 72.
            int idxFrom = originX * 3 + originY * stride;
            int idxTo = 0;
            for (int row = 0; row < height; row++) {
                System.arraycopy(data, idxFrom, buffer, idxTo, len);
                idxFrom += stride;
                // Source rows are stride bytes apart; destination rows are len + rowPadding bytes
                // apart.
                idxTo += rowPadding + len;
            }
        }
    }

    @Override
    protected PixelTransformer.PixelOperation createEncoder() {
        throw new InvalidOperationException2("This method must not be called!");
    }

    @Override
    protected void writePixel(int argb, PixelByteStream out) {
        byte r = (byte) ((argb >> 16) & 255);
        byte g = (byte) ((argb >> 8) & 255);
        byte b = (byte) (argb & 255);
        // Blue goes first and alpha is dropped: argb 0xFF102030 writes 0x30, 0x20, 0x10.
        out.writeByte(b);
        out.writeByte(g);
        out.writeByte(r);
    }

    @Override
    protected int mapPixel(int argb) {
        return argb;
    }
}
