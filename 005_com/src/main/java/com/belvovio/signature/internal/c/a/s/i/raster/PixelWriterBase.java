package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.animation.exceptions.AccessViolationException;
import com.belvovio.signature.internal.core.awt.system.ex.ArgumentException;
import com.belvovio.signature.internal.core.awt.system.imaging.access.BitmapAccessor;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.imaging.codec.BitmapData;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.pixelcursor.GridScanner;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.WritableRaster;

/**
 * Base class for other Writers in package
 *
 */
public abstract class PixelWriterBase extends BitmapAccessor implements ScanlineProcessor {

    /**
     * Image byte data.
     */
    protected BitmapData rawData;

    /**
     * Creates a new instance.
     *
     * @param baseBitmap The parent bitmap.
     * @param info       The image info.
     * @param imageData  Image byte data.
     */
    protected PixelWriterBase(RasterBitmap baseBitmap, ImageInfo info, BitmapData imageData) {
        super(baseBitmap, info);
        this.rawData = imageData;
    }

    @Override
    public void process() {
        // Raw data limits are checked before anything is written. A mismatch throws instead of
        // writing partially.
        this.checkRawData(this.rawData);
        // Without the second flag, and with the source width not matching the info type, nothing
        // is written.
        if (!this.needsGeneric())
            return;

        if (this.getSourceWidth() == this.getInfoType()) {
            this.writePixels();
        } else {
            this.writeGeneric();
        }
    }

    /**
     * Writes pixel data to buffer.
     */
    protected abstract void writePixels();

    /**
     * Writes pixels for different colors format.
     */
    protected void writeGeneric() {
        final BufferedImage _image = this.getBufferedImage();
        final WritableRaster raster = this.getRaster3();

        final ColorModel colorModel = _image.getColorModel();

        // One element array is reused for every getDataElements call while the whole rectangle is
        // scanned.
        final Object pixelArray = this.createPixelArray(raster);
        // iterate over the raw bytes and write each pixel to the image
        this.createPixelBuffer(this.rawBytes()).scan(new GridScanner.GridVisitor() {
            @Override
            public void visit(int width, int height, int x, int y, ByteCursor cursor) {
                int pixel = readPixel(cursor);

                pixel = transformPixel(pixel);

                // write pixel to image at (x,y) position
                raster.setDataElements(x, y, colorModel.getDataElements(pixel, pixelArray));
            }
        });
    }

    protected int readPixel(ByteCursor dataCursor) {
        return dataCursor.get();
    }

    /**
     * Converts decoded pixel to destination format.
     *
     * @param pixels Source pixels data.
     */
    protected abstract int transformPixel(int pixels);

    /**
     * Reads raw image data to byte array.
     *
     * @return Byte array.
     */
    protected byte[] rawBytes() {
        // The cast requires the locked buffer to be backed by a byte array.
        return (byte[]) this.rawData.getLockedData().getRawBuffer().getArray();
    }

    private void checkRawData(final BitmapData bitmapData) {
        // Throws AccessViolationException when the second flag is set and either the data height
        // exceeds getMaxWidth or the data width exceeds getMaxHeight. The height test is skipped
        // when getMaxPixelFormat is 197634.
        if (hasSecondFlag(this.getInfoFlags()) && (bitmapData.getHeight() > this.imageLimits.getMaxWidth()
                && this.imageLimits.getMaxPixelFormat() != 197634
                || bitmapData.getWidth() > this.imageLimits.getMaxHeight())) {
            throw new AccessViolationException();
        }
        // Info type 1052676 with the second flag is rejected unless the source width equals the
        // info type.
        if (this.getInfoType() == 1052676 && this.getSourceWidth() != this.getInfoType() &&
                hasSecondFlag(this.getInfoFlags()))
            throw new ArgumentException("Parameter 'format' is not valid");
    }

    private boolean needsGeneric() {
        // Processing continues only when this returns true.
        return hasSecondFlag(this.getInfoFlags()) || this.getSourceWidth() == this.getInfoType();
    }
}
