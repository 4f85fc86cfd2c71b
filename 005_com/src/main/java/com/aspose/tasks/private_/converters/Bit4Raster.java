/*
 * Copies a locked region of a 4-bit-per-pixel image, two pixels per byte, from the source bytes
 * into the image. When x is even the region starts on a byte boundary and copyNibbles copies whole
 * bytes per row; otherwise every pixel is visited through PixelRegion, read one sample at a time
 * from the NibblePixelStream that createReader builds, and written to band 0 of the raster.
 * mapColor looks values up in the 16-entry palette.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.pixels.NibblePixelStream;
import com.aspose.tasks.private_.pixels.PixelByteStream;
import com.aspose.tasks.private_.pixels.PixelRegion;
import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.imaging.ColorPalette;
import com.aspose.tasks.private_.imaging.PixelBuffer;
import com.aspose.tasks.private_.locking.LockRegion;

import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;

public class Bit4Raster extends ScanlineBase
{
    public Bit4Raster(Bitmap bitmap, LockRegion lockRegion, PixelBuffer pixelBuffer)
    {
        super(bitmap, lockRegion, pixelBuffer);
    }

    @Override
    protected void copyRows()
    {
        final byte[] src = getSourceBytes();
        if (x % 2 == 0)
        {
            copyNibbles(src);
        }
        else
        {
            final WritableRaster raster = getRaster();
            final PixelByteStream stream = createReader(src);
            new PixelRegion(x, y, width, height, stream).scan(new PixelRegion.PixelVisitor()
            {
                @Override
                public void visit(int srci, int srcj, int dsti, int dstj, PixelByteStream pixel)
                {
                    byte sample = pixel.readByte();
                    raster.setSample(dsti, dstj, 0, sample);
                }
            });
        }
    }

    private void copyNibbles(byte[] src)
    {
        final byte[] data = ((DataBufferByte) getDataBuffer()).getData();
        // Rows round up to whole bytes, so an image width of 5 gives a stride of 3 and a region
        // width of 3 copies 2 bytes.
        final int stride = (int) Math.ceil(getImage().getWidth() / 2.0f);
        final int copyBytes = (int) Math.ceil(width / 2.0f);
        final boolean hasTrailingNibble = (width % 2) != 0;
        final boolean stopsShortOfRightEdge = (x + width) < getImage().getWidth();
        // Source offset ii advances by copyBytes plus rowPadding per row, while start begins at
        // byte x / 2 of row y.
        for (int j = y, ii = 0, start = x / 2 + stride * j; j < y + height; j++, ii += rowPadding + copyBytes, start += stride)
        {
            // At the right edge the spare low nibble of an odd-width row is row padding, so the
            // plain copy below may overwrite it.
            if (hasTrailingNibble && stopsShortOfRightEdge)
            {
                System.arraycopy(src, ii, data, start, copyBytes - 1);
                // merge only the high nibble; the low nibble belongs to the next pixel
                data[start + copyBytes - 1] = (byte) ((data[start + copyBytes - 1] & 0x0F) | (src[ii + copyBytes - 1] & 0xF0));
            }
            else
                System.arraycopy(src, ii, data, start, copyBytes);
        }
    }

    @Override
    protected PixelByteStream createReader(byte[] src)
    {
        return new NibblePixelStream(width, rowPadding, src);
    }

    /**
     * fiveBits indexes palette16 directly, so it must lie within that array's bounds.
     */
    @Override
    protected int mapColor(int fiveBits)
    {
        return ColorPalette.palette16[fiveBits];
    }
}
