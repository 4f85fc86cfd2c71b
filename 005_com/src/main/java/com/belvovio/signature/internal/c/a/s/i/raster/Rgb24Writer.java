/*
 * Copies image pixels out as three bytes each, blue first, into the given array. copyRows reads
 * the image's byte buffer directly, in one call when the region is the whole image and otherwise
 * row by row, while writePixel writes one packed color as blue, green, red and drops its alpha;
 * transformPixel leaves colors unchanged.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.core.awt.system.ex.InvalidOperationException;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.pixelcursor.PixelScanner;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class Rgb24Writer extends AbstractRowReader {
    public Rgb24Writer(RasterBitmap baseBitmap, ImageInfo info) {
        super(baseBitmap, info);
    }

    @Override
    protected void copyRows(byte[] bytes) {

        final byte[] imageData = ((DataBufferByte) this.getDataBuffer3()).getData();
        BufferedImage _image = this.getBufferedImage();

        // access raw data in memory and copy to buffer
        // can copy everything at once when rect has source size
        if (this.width == 0 && this.height == 0 &&
                this.pixelFormat == _image.getWidth() &&
                this.bitDepth == _image.getHeight() &&
                this.rowBytes == 0) {
            // One copy of the full buffer is used only when the region starts at 0,0, matches the
            // image size and has no row padding.
            System.arraycopy(imageData, 0, bytes, 0, imageData.length);
        } else {

            final int rowBytes = _image.getWidth() * 3;
            final int preparedRowBytes = this.pixelFormat * 3;
            int preparedOffset = this.width * 3 + this.height * rowBytes;

            int preparedInocfs = 0;
            for (int i = 0; i < this.bitDepth; i++) {
                // Each row is read at the region's offset in the image and written after the
                // previous row plus rowBytes padding in the destination.
                System.arraycopy(imageData, preparedOffset, bytes, preparedInocfs, preparedRowBytes);
                preparedOffset += rowBytes;
                preparedInocfs += this.rowBytes + preparedRowBytes;
            }
        }
    }

    @Override
    protected PixelScanner.PixelVisitor createPixelWriter() {
        throw new InvalidOperationException("This method must not be called!");
    }

    @Override
    protected void writePixel(int pixels, ByteCursor cursor) {
        final byte red = (byte) (pixels >> 16 & 0xFF);
        final byte green = (byte) (pixels >> 8 & 0xFF);
        final byte blue = (byte) (pixels & 0xFF);

        // For 0xFF302010 the bytes written are 0x10, 0x20, 0x30.
        cursor.put(blue);
        cursor.put(green);
        cursor.put(red);
    }

    @Override
    protected int transformPixel(int pixels) {
        return pixels;
    }
}
