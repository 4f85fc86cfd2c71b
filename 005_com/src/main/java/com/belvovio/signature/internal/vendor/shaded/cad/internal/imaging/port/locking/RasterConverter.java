/*
 * Base for all converters between a locked buffer and an image. The constructor takes the region
 * from the request's bounds, widens it to whole rows when a direct copy is possible, and derives
 * bytesPerRow and rowPadding from the requested format. Subclasses share these fields, along with
 * helpers for the image, raster, buffer and flags and factories for the byte stream, pixel
 * iterator and pixel element array.
 */
package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.locking;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.pixels.ByteStream;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.pixels.PixelIterator;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.bitmaps.BitmapData;
import com.belvovio.signature.internal.cad.internal.imaging.font.BaseImage;
import com.belvovio.signature.internal.cad.internal.imaging.font.RasterImage;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Provides base functionality to convert data between pixel formats
 */
public abstract class RasterConverter
{
    protected RasterImage image;
    protected LockRequest request;
    /**
     * The region in image pixels. The constructor may reset x to 0 and width to the image width; y
     * and height always come from the bounds.
     */
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    /**
     * Extra bytes after each row's pixel data in the locked buffer, as given by
     * BitmapData.rowPadding.
     */
    protected int rowPadding;
    protected int bytesPerRow;

    protected RasterConverter(RasterImage image, LockRequest request)
    {
        this.image = image;
        this.request = request;

        x = request.getBounds().getX();
        y = request.getBounds().getY();
        width = request.getBounds().getWidth();
        height = request.getBounds().getHeight();

        // For example, with both formats 196865, a request at x = 16 and width 5 on a
        // 100-pixel-wide image becomes x = 0 and width 100.
        if (isDirectCopy(getImageFormat(), getRequestedFormat(), x)) {
            x = 0;
            width = image.getWidth();
        }

        // Row sizes use the requested format's bit depth and the possibly widened width, so they
        // describe the locked buffer, not the image.
        bytesPerRow = BitmapData.bytesPerRow(width, getBitsPerPixel());
        rowPadding = BitmapData.rowPadding(width, getBitsPerPixel(), bytesPerRow);
    }

    protected int getImageFormat()
    {
        return image.getPixelFormat();
    }

    private boolean isDirectCopy(int source, int target, int offset)
    {
        // Different formats always go through per-pixel conversion.
        if (source != target) return false;
        // Zero offset qualifies for every format.
        if (offset == 0) return true;
        // The formats match and the offset is aligned, so whole rows can be copied
        if (target == 196865 && offset % 8 == 0) return true;
        if (target == 197634 && offset % 2 == 0) return true;
        return false;
    }

    protected BufferedImage getImage()
    {
        return image.getImage();
    }

    protected WritableRaster getRaster()
    {
        return this.getImage().getRaster();
    }

    protected DataBuffer getDataBuffer()
    {
        return this.getImage().getRaster().getDataBuffer();
    }

    protected int getLockFlags()
    {
        return request.getFlags();
    }

    protected int getRequestedFormat()
    {
        return request.getFormat();
    }

    /**
     * Derived from the requested format, not the image's format.
     */
    protected int getBitsPerPixel()
    {
        return BaseImage.bitsPerPixel(getRequestedFormat());
    }

    /**
     * Tests the lowest bit of the flags. isBit1Set tests the bit with value 2.
     */
    protected boolean isBit0Set(int flags)
    {
        return (flags & 1) != 0;
    }

    protected boolean isBit1Set(int flags)
    {
        return (flags & 2) != 0;
    }

    protected PixelIterator createPixelIterator(byte[] bitmapData)
    {
        // The iterator and stream share the converter's region and stride, so they move through
        // the same layout as the locked buffer.
        return new PixelIterator(x, y, width, height, createByteStream(bitmapData));
    }

    protected ByteStream createByteStream(byte[] bitmapData)
    {
        return new ByteStream(width, rowPadding, bitmapData);
    }

    /**
     * Returns one element per band, in an array type matching the raster's buffer data type, for
     * use with getDataElements and setDataElements.
     */
    protected Object createPixelArray(Raster data)
    {
        int bands = data.getNumBands();
        int type = data.getDataBuffer().getDataType();
        switch (type)
        {
            case DataBuffer.TYPE_FLOAT:
                return new float[bands];

            case DataBuffer.TYPE_DOUBLE:
                return new double[bands];

            case DataBuffer.TYPE_BYTE:
                return new byte[bands];

            case DataBuffer.TYPE_USHORT:
                return new short[bands];

            case DataBuffer.TYPE_INT:
                return new int[bands];

            // Any other buffer type, such as TYPE_SHORT, is rejected.
            default:
                throw new IllegalArgumentException("Unknown data buffer type: " + type);
        }
    }
}
