/*
 * Copies a locked region of 4-byte pixels from the source bytes into the image's byte buffer,
 * reordering each pixel's bytes on the way. copyRows takes either a single pass over the whole
 * image or one pass per row, and both hand the bytes to rotateArgbBytes. Pixel reading is
 * inherited from Cmyk32Raster, and the encoder path throws.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.pixels.PixelTransformer;
import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.imaging.PixelBuffer;
import com.aspose.tasks.private_.locking.LockRegion;

import java.awt.image.DataBufferByte;

public class ArgbByteRaster extends Cmyk32Raster
{
    public ArgbByteRaster(Bitmap bitmap, LockRegion lockRegion, PixelBuffer pixelBuffer)
    {
        super(bitmap, lockRegion, pixelBuffer);
    }

    @Override
    protected void copyRows()
    {
        final byte[] src = getSourceBytes();
        final byte[] data = ((DataBufferByte) getDataBuffer()).getData();
        // When the region is the whole image, all width * height pixels are converted in one call
        // starting at offset 0.
        if (x == 0 && y == 0 && width == getImage().getWidth() && height == getImage().getHeight())
        {
            rotateArgbBytes(src, data, 0, 0, width * height);
        }
        else
        {
            int dstStride = getImage().getWidth() * 4;
            int srcStride = width * 4;
            // Destination rows step by the full image stride and source rows by the region's bytes
            // plus rowPadding; e.g. image width 10, x 2, y 3 gives dstStride 40 and a first start
            // of 8 + 120 = 128.
            for (int j = y, ii = 0, start = x * 4 + dstStride * j; j < y + height; j++, ii += rowPadding + srcStride, start += dstStride)
            {
                rotateArgbBytes(src, data, ii, start, width);
            }
        }
    }

    /**
     * Source bytes b0 b1 b2 b3 land as b3 b0 b1 b2; count is in pixels, and both offsets advance
     * by 4 per pixel.
     */
    private void rotateArgbBytes(byte[] src, byte[] data, int ii, int start, int count)
    {
        // moves the last byte of each 4-byte pixel to the front
        for (int k = 0; k < count; k++)
        {
            data[start] = src[ii + 3];
            data[start + 1] = src[ii];
            data[start + 2] = src[ii + 1];
            data[start + 3] = src[ii + 2];
            ii += 4;
            start += 4;
        }
    }

    /**
     * Throws InvalidOperationException2 whenever called; this class writes the buffer through
     * copyRows instead.
     */
    @Override
    protected PixelTransformer.PixelOperation createEncoder()
    {
        throw new InvalidOperationException2("This method must not be called!");
    }
}
