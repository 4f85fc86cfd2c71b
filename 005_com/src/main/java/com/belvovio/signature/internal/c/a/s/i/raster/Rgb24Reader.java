/*
 * Puts raw 24-bit pixels, three bytes per pixel with blue first, into the image. writePixels
 * copies the bytes straight into the image's byte buffer, either in one call or row by row, and
 * readPixel builds an opaque ARGB int for the generic path of PixelWriterBase.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.core.awt.system.ex.InvalidOperationException;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.imaging.codec.BitmapData;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.pixelcursor.PixelScanner;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class Rgb24Reader extends TransformWriterBase {
    public Rgb24Reader(RasterBitmap baseBitmap, ImageInfo info, BitmapData imageData) {
        super(baseBitmap, info, imageData);
    }

    @Override
    protected void writePixels() {
        final byte[] bytes = this.rawBytes();
        final byte[] imageData = ((DataBufferByte) this.getDataBuffer3()).getData();
        BufferedImage _image = this.getBufferedImage();

        // copy raw data into image memory
        // can copy everything at once when rect has source size
        if (this.width == 0 && this.height == 0 &&
                this.pixelFormat == _image.getWidth() &&
                this.bitDepth == _image.getHeight() &&
                this.rowBytes == 0) {
            // This single copy needs the raw data to hold the whole image with no row padding.
            System.arraycopy(bytes, 0, imageData, 0, imageData.length);
        } else {

            final int rowBytes = _image.getWidth() * 3;
            final int preparedRowBytes = this.pixelFormat * 3;
            // With an image 100 pixels wide and a region starting at column 5, row 2, the first
            // target byte is 5*3 + 2*300 = 615.
            int preparedOffset = this.width * 3 + this.height * rowBytes;

            int preparedInocfs = 0;
            for (int i = 0; i < this.bitDepth; i++) {
                System.arraycopy(bytes, preparedInocfs, imageData, preparedOffset, preparedRowBytes);
                preparedOffset += rowBytes;
                // Source rows are separated by rowBytes padding bytes, while image rows follow one
                // another directly.
                preparedInocfs += this.rowBytes + preparedRowBytes;
            }
        }
    }

    @Override
    protected PixelScanner.PixelVisitor createTransform() {
        throw new InvalidOperationException("This method must not be called!");
    }

    @Override
    protected int readPixel(ByteCursor writer) {
        final int b = writer.get() & 255;
        final int g = writer.get() & 255;
        final int r = writer.get() & 255;
        final int a = 255;

        // Bytes 0x10, 0x20, 0x30 read as b, g, r give 0xFF302010.
        return a << 24 | r << 16 | g << 8 | b;
    }
}
