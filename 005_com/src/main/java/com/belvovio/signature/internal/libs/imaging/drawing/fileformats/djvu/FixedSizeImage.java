/*
 * Plain raster image with no file structure behind it. Its width and height are whatever
 * updateDimensions last stored, and it cannot be written out.
 */
package com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu;

import com.belvovio.signature.internal.drawing.RasterImage2;
import com.belvovio.signature.internal.libs.imaging.drawing.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.libs.imaging.drawing.internal.raster.RawPixelSource;
import com.belvovio.signature.internal.libs.imaging.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

public final class FixedSizeImage extends RasterImage2
{

    private int width;
    private int height;


    @Override
    public int getWidth()
    {
        return width;
    }

    @Override
    public int getHeight()
    {
        return height;
    }

    @Override
    public int getBitsPerPixel()
    {
        // For a RawPixelSource, bits per pixel come from the source; for example, 4 bytes per
        // pixel gives 32. Any other source is reported as 32.
        if (TypeHelper.isInstanceOf(getRawDataSource(), RawPixelSource.class))
            return ((RawPixelSource) getRawDataSource()).getBytesPerPixel() * 8;
        else
            return 32;
    }

    @Override
    protected void updateDimensions(int width, int height)
    {
        // Stores the size that getWidth and getHeight return; both start at 0.
        this.width = width;
        this.height = height;
    }

    @Override
    protected void writeContent(ByteStream byteStream)
    {
        throw new NotSupportedException();
    }
}
