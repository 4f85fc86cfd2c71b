/*
 * Shared state for lock readers and writers. The constructor takes origin, width and height from
 * the lock rectangle and widens the area to full image rows when formats match and the x origin
 * allows it. It then derives pixelStride and rowPadding for that width. Helpers expose formats,
 * flag bits and the image, and build PixelRegion and PixelByteStream views over a byte array with
 * the same geometry.
 */
package com.aspose.tasks.private_.locking;

import com.aspose.tasks.private_.pixels.PixelByteStream;
import com.aspose.tasks.private_.pixels.PixelRegion;
import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.drawing2.BaseImage;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public abstract class RasterLockBase {
    protected int originX;
    protected int originY;
    /**
     * Starts as the rectangle width and becomes the image width when isSimpleLayout holds; it is
     * also the stream's row length.
     */
    protected int rowBytes;
    protected int height;
    protected int pixelStride;
    protected int rowPadding;
    protected LockRegion lockRegion;
    protected Bitmap image;

    protected RasterLockBase(Bitmap image, LockRegion region) {
        // Assigned first because getSourceFormat and getTargetFormat below read image and
        // lockRegion.
        this.image = image;
        lockRegion = region;
        originX = region.getBitmapData().getX();
        originY = region.getBitmapData().getY();
        this.rowBytes = region.getBitmapData().getWidth();
        this.height = region.getBitmapData().getHeight();

        // Formats both 196865 with x = 16 pass (16 % 8 == 0), so originX becomes 0 and rowBytes
        // the image width; x = 12 keeps the rectangle.
        if (isSimpleLayout(getSourceFormat(), getTargetFormat(), originX)) {
            originX = 0;
            this.rowBytes = this.image.getWidth();
        }

        // Computed after widening, since both depend on the final rowBytes and the target format's
        // bits per pixel.
        this.pixelStride = com.aspose.tasks.private_.imaging.PixelBuffer.computeStride(this.rowBytes, getBitsPerPixel());
        this.rowPadding = com.aspose.tasks.private_.imaging.PixelBuffer.computeOffset(this.rowBytes, this.getBitsPerPixel(), this.pixelStride);
    }

    private boolean isSimpleLayout(int sourceFormat, int targetFormat, int originX) {
        if (sourceFormat != targetFormat)
            return false;

        if (originX == 0)
            return true;

        return switch (targetFormat) {
            case 196865 -> (originX % 8) == 0;
            case 197634 -> (originX % 2) == 0;
            default -> false;
        };
    }

    protected int getSourceFormat() {
        return image.getFormatId();
    }

    protected BufferedImage getImage() {
        return image.getBufferedImage();
    }

    protected WritableRaster getRaster2() {
        return getImage().getRaster();
    }

    protected DataBuffer getDataBuffer2() {
        return getImage().getRaster().getDataBuffer();
    }

    protected int getLockFormat() {
        return lockRegion.getFlags();
    }

    protected int getTargetFormat() {
        return lockRegion.getPixelFormat();
    }

    protected int getBitsPerPixel() {
        return BaseImage.bitsPerPixelOf(getTargetFormat());
    }

    protected boolean hasReadFlag(int mode) {
        return (mode & 1) != 0;
    }

    protected boolean hasWriteFlag(int mode) {
        return (mode & 2) != 0;
    }

    protected PixelRegion createPixelBuffer(byte[] source) {
        return new PixelRegion(originX, originY, rowBytes, height, wrapBytes(source));
    }

    protected PixelByteStream wrapBytes(byte[] source) {
        return new PixelByteStream(rowBytes, rowPadding, source);
    }

    protected Object createPixelArray(Raster raster) {
        // One element per band in the buffer's type: four bands of TYPE_BYTE give byte[4], while
        // TYPE_SHORT falls to the default and throws.
        int band = raster.getNumBands();
        int type = raster.getDataBuffer().getDataType();
        return switch (type) {
            case DataBuffer.TYPE_FLOAT -> new float[band];
            case DataBuffer.TYPE_BYTE -> new byte[band];
            case DataBuffer.TYPE_DOUBLE -> new double[band];
            case DataBuffer.TYPE_INT -> new int[band];
            case DataBuffer.TYPE_USHORT -> new short[band];
            default -> throw new IllegalArgumentException("Unknown data buffer type: " + type);
        };
    }
}
