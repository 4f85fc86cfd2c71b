/*
 * Copies a locked region of 4-byte pixels into the image buffer unchanged and converts single
 * 4-byte pixels to opaque RGB through a java.awt ColorSpace. The color space comes from
 * ColorSpaces.defaultSpace() at construction and is used only by readArgb; copyRows does no
 * conversion, and the encoder path throws.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.color.ColorSpaces;
import com.aspose.tasks.private_.pixels.PixelByteStream;
import com.aspose.tasks.private_.pixels.PixelTransformer;
import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.imaging.PixelBuffer;
import com.aspose.tasks.private_.locking.LockRegion;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class IccColorRaster extends DirectRasterBase
{
    private ColorSpace colorSpace;

    public IccColorRaster(Bitmap bitmap, LockRegion lockRegion, PixelBuffer pixelBuffer)
    {
        super(bitmap, lockRegion, pixelBuffer);
        this.colorSpace = ColorSpaces.defaultSpace();
    }

    @Override
    protected void copyRows()
    {
        final byte[] src = getSourceBytes();
        final byte[] data = ((DataBufferByte) getDataBuffer()).getData();
        final BufferedImage image = getImage();
        // Whole image with no row padding means the source bytes match the buffer layout, so one
        // copy of data.length bytes suffices.
        if (x == 0 && y == 0 && width == image.getWidth() && height == image.getHeight() && rowPadding == 0)
        {
            System.arraycopy(src, 0, data, 0, data.length);
        }
        else
        {
            final int stride = image.getWidth() * 4;
            final int copyBytes = width * 4;
            // Otherwise each row copies width * 4 bytes to offset x * 4 within row j, skipping
            // rowPadding in the source.
            for (int j = y, ii = 0, start = x * 4 + stride * j; j < y + height; j++, ii += rowPadding + copyBytes, start += stride)
            {
                System.arraycopy(src, ii, data, start, copyBytes);
            }
        }
    }

    @Override
    protected PixelTransformer.PixelOperation createEncoder()
    {
        throw new InvalidOperationException2("This method must not be called!");
    }

    @Override
    protected int readArgb(PixelByteStream stream)
    {
        // Each byte is scaled to 0..1, the float range ColorSpace.toRGB takes.
        float c = (stream.readByte() & 0xFF) / 255.0f;
        float m = (stream.readByte() & 0xFF) / 255.0f;
        float y = (stream.readByte() & 0xFF) / 255.0f;
        float k = (stream.readByte() & 0xFF) / 255.0f;

        float[] r = colorSpace.toRGB(new float[] { c, m, y, k });

        // toRGB returns sRGB components in 0..1; multiplying by 255 and truncating maps 0.5 to
        // 127.
        int red = (int) (r[0] * 255);
        int green = (int) (r[1] * 255);
        int blue = (int) (r[2] * 255);

        // Alpha is always 0xFF; red, green and blue fill bits 16-23, 8-15 and 0-7.
        return 0xFF000000 | (red << 16) | (green << 8) | blue;
    }
}
