/*
 * Converts a locked region of 4-byte pixels from the source bytes into the image buffer through
 * the PaletteColorSpace of the bitmap's own image, the whole image at once or row by row. The
 * encoder, checkYcckOnly and readArgb all throw InvalidOperationException2, so pixels of this
 * class go through copyRows.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.color.PaletteColorSpace;
import com.aspose.tasks.private_.pixels.PixelByteStream;
import com.aspose.tasks.private_.pixels.PixelTransformer;
import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.imaging.PixelBuffer;
import com.aspose.tasks.private_.locking.LockRegion;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class YcckRaster extends DirectRasterBase
{
    private PaletteColorSpace ycckColorSpace;

    public YcckRaster(Bitmap bitmap, LockRegion lockRegion, PixelBuffer pixelBuffer)
    {
        super(bitmap, lockRegion, pixelBuffer);
        // The cast throws ClassCastException unless the bitmap's color model uses a
        // PaletteColorSpace, so construction fails for other images.
        this.ycckColorSpace = (PaletteColorSpace) bitmap.getBufferedImage().getColorModel().getColorSpace();
    }

    @Override
    protected void copyRows()
    {
        final byte[] src = getSourceBytes();
        final byte[] data = ((DataBufferByte) getDataBuffer()).getData();
        final BufferedImage image = getImage();
        if (x == 0 && y == 0 && width == image.getWidth() && height == image.getHeight() && rowPadding == 0)
        {
            // convert takes a pixel count, so the buffer's byte length is divided by 4.
            ycckColorSpace.convert(src, 0, data, 0, data.length / 4);
        }
        else
        {
            int stride = image.getWidth() * 4;
            int copyBytes = width * 4;
            // Each row starts at x * 4 in row j of the buffer; the source skips rowPadding after
            // each width * 4 bytes.
            for (int j = y, ii = 0, start = x * 4 + stride * j; j < y + height; j++, ii += rowPadding + copyBytes, start += stride)
            {
                ycckColorSpace.convert(src, ii, data, start, copyBytes / 4);
            }
        }
    }

    @Override
    protected PixelTransformer.PixelOperation createEncoder()
    {
        throw new InvalidOperationException2("This method must not be called!");
    }

    /**
     * Throws on every call, so any caller that runs this check fails here.
     */
    @Override
    protected void checkYcckOnly()
    {
        throw new InvalidOperationException2("Ycck unlocker can process only YCCK image");
    }

    /**
     * Per-pixel reads are refused with the same message as checkYcckOnly.
     */
    @Override
    protected int readArgb(PixelByteStream stream)
    {
        throw new InvalidOperationException2("Ycck unlocker can process only YCCK image");
    }
}
