/*
 * Puts raw CMYK data, four bytes per pixel, into the image. The overriding writePixels copies the
 * bytes straight into the image's byte buffer, so the visitor path of TransformWriterBase is not
 * taken here; readPixel serves the generic path of PixelWriterBase, converting each CMYK pixel to
 * an opaque ARGB int through the device CMYK color space.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.core.awt.system.ex.InvalidOperationException;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.imaging.codec.BitmapData;
import com.belvovio.signature.internal.colorspace.DeviceCmykColorSpace;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.pixelcursor.PixelScanner;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class CmykReader extends TransformWriterBase {

    private ColorSpace colorSpace = DeviceCmykColorSpace.getInstance();

    public CmykReader(RasterBitmap baseBitmap, ImageInfo info, BitmapData imageData) {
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
            // One call copies the whole buffer only when the region starts at 0,0, matches the
            // image size and has no row padding.
            System.arraycopy(bytes, 0, imageData, 0, imageData.length);
        } else {

            final int rowBytes = _image.getWidth() * 4;
            final int preparedRowBytes = this.pixelFormat * 4;
            int preparedOffset = this.width * 4 + this.height * rowBytes;

            int preparedInocfs = 0;
            for (int i = 0; i < this.bitDepth; i++) {
                // Each row moves from the source, which steps by the row plus rowBytes padding, to
                // the image at the region's offset, which steps by the full image row.
                System.arraycopy(bytes, preparedInocfs, imageData, preparedOffset, preparedRowBytes);
                preparedOffset += rowBytes;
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
        final int c = writer.get() & 255;
        final int m = writer.get() & 255;
        final int y = writer.get() & 255;
        final int k = writer.get() & 255;

        // Bytes are scaled to 0..1 for toRGB, so 255 becomes 1.0 and 128 about 0.502.
        final float[] cmyk = new float[]{
                c / 255F, m / 255F,
                y / 255F, k / 255F};

        final float[] rgb = this.colorSpace.toRGB(cmyk);
        // The RGB results are scaled back to 0..255 and truncated toward zero.
        final int r = (int) (rgb[0] * 255F);
        final int g = (int) (rgb[1] * 255F);
        final int b = (int) (rgb[2] * 255F);
        final int a = 255;

        return a << 24 | r << 16 | g << 8 | b;
    }
}
