/*
 * Copies image pixels out as four bytes each into the given array, either straight from the
 * image's byte buffer in copyRows or, per pixel, by converting an RGB color to CMYK in writePixel.
 * The raw copy expects the buffer to hold four bytes per pixel already, and transformPixel passes
 * colors through unchanged.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.core.awt.system.ex.InvalidOperationException;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.colorspace.DeviceCmykColorSpace;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.pixelcursor.PixelScanner;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class Cmyk32Writer extends AbstractRowReader {

    private ColorSpace colorSpace = DeviceCmykColorSpace.getInstance();

    public Cmyk32Writer(RasterBitmap baseBitmap, ImageInfo info) {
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
            // The whole buffer is copied in one call only when the region starts at 0,0, spans the
            // full image width and height and adds no padding per row.
            System.arraycopy(imageData, 0, bytes, 0, imageData.length);
        } else {

            final int rowBytes = _image.getWidth() * 4;
            final int preparedRowBytes = this.pixelFormat * 4;
            // For an image 100 pixels wide, a region starting at column 5, row 2 begins at byte
            // 5*4 + 2*400 = 820.
            int preparedOffset = this.width * 4 + this.height * rowBytes;

            int preparedInocfs = 0;
            for (int i = 0; i < this.bitDepth; i++) {
                System.arraycopy(imageData, preparedOffset, bytes, preparedInocfs, preparedRowBytes);
                preparedOffset += rowBytes;
                // The destination steps by the region row plus rowBytes padding, the source by the
                // full image row.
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
        final float r = (pixels >> 16 & 0xFF) / 255F;
        final float g = (pixels >> 8 & 0xFF) / 255F;
        final float b = (pixels & 0xFF) / 255F;

        final float[] cmyk = this.colorSpace.fromRGB(new float[]{
                r, g, b});
        // Components are scaled to 0..255 and truncated, so 0.5 becomes 127; values above 127 are
        // stored as negative bytes but keep their bit pattern.
        final byte c = (byte) (int) (cmyk[0] * 255F);
        final byte m = (byte) (int) (cmyk[1] * 255F);
        final byte y = (byte) (int) (cmyk[2] * 255F);
        final byte k = (byte) (int) (cmyk[3] * 255F);

        cursor.put(c);
        cursor.put(m);
        cursor.put(y);
        cursor.put(k);
    }

    @Override
    protected int transformPixel(int pixels) {
        return pixels;
    }
}
