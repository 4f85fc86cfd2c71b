/*
 * Copies a locked region of 3-byte pixels into the image buffer unchanged and reads single pixels
 * as opaque packed ints. copyRows uses one bulk copy when the region covers the whole image
 * without row padding and otherwise copies row by row.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.pixels.PixelByteStream;
import com.aspose.tasks.private_.pixels.PixelTransformer;
import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.imaging.PixelBuffer;
import com.aspose.tasks.private_.locking.LockRegion;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class Rgb24Raster extends DirectRasterBase
{
    public Rgb24Raster(Bitmap bitmap, LockRegion lockRegion, PixelBuffer pixelBuffer)
    {
        super(bitmap, lockRegion, pixelBuffer);
    }

    @Override
    protected void copyRows()
    {
        final byte[] src = getSourceBytes();
        final byte[] data = ((DataBufferByte) getDataBuffer()).getData();
        final BufferedImage image = getImage();
        if (x == 0 && y == 0 && width == image.getWidth() && height == image.getHeight() && rowPadding == 0)
        {
            System.arraycopy(src, 0, data, 0, data.length);
        }
        else
        {
            // Three bytes per pixel: image width 10 and x 4 put row j's copy at 12 + 30 * j.
            final int stride = image.getWidth() * 3;
            final int copyBytes = width * 3;
            for (int j = y, ii = 0, start = x * 3 + stride * j; j < y + height; j++, ii += rowPadding + copyBytes, start += stride)
            {
                System.arraycopy(src, ii, data, start, copyBytes);
            }
        }
    }

    /**
     * Throws InvalidOperationException2 whenever called.
     */
    @Override
    protected PixelTransformer.PixelOperation createEncoder()
    {
        throw new InvalidOperationException2("This method must not be called!");
    }

    @Override
    protected int readArgb(PixelByteStream stream)
    {
        // Bytes arrive blue, green, red; e.g. 0x10, 0x20, 0x30 give 0xFF302010.
        int bLo = stream.readByte() & 0xFF;
        int gLo = stream.readByte() & 0xFF;
        int rLo = stream.readByte() & 0xFF;
        int a = 0xFF;
        return (a << 24) | (rLo << 16) | (gLo << 8) | bLo;
    }
}
