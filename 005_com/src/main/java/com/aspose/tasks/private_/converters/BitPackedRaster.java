/*
 * Copies a locked region of a 1-bit-per-pixel image, eight pixels per byte, into the image buffer.
 * When x is a multiple of 8 the region starts on a byte boundary and copyRows(byte[]) copies whole
 * bytes per row, masking a partial last byte; otherwise each pixel is read from the BitPixelStream
 * that createReader builds and written through PixelRegion to band 0 of the raster. mapColor turns
 * a bit value into one of two fixed colors.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.pixels.BitPixelStream;
import com.aspose.tasks.private_.pixels.PixelByteStream;
import com.aspose.tasks.private_.pixels.PixelRegion;
import com.aspose.tasks.private_.drawing2.Argb;
import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.imaging.PixelBuffer;
import com.aspose.tasks.private_.locking.LockRegion;

import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;

public class BitPackedRaster extends ScanlineBase
{
    /**
     * Packed ints from Argb.of(255, 0, 0, 0) and Argb.of(255, 255, 255, 255), the only two results
     * of mapColor.
     */
    private static final int BLACK = Argb.of(255, 0, 0, 0).toInt();
    private static final int WHITE = Argb.of(255, 255, 255, 255).toInt();

    public BitPackedRaster(Bitmap bitmap, LockRegion lockRegion, PixelBuffer pixelBuffer)
    {
        super(bitmap, lockRegion, pixelBuffer);
    }

    @Override
    protected void copyRows()
    {
        final byte[] src = getSourceBytes();
        if (x % 8 == 0)
        {
            copyRows(src);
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

    private void copyRows(byte[] src)
    {
        final byte[] data = ((DataBufferByte) getDataBuffer()).getData();
        // Rows round up to whole bytes: an image width of 20 gives a stride of 3, and a region
        // width of 12 copies 2 bytes with lastByteBits 4.
        final int stride = (int) Math.ceil(getImage().getWidth() / 8.0f);
        final int copyBytes = (int) Math.ceil(width / 8.0f);
        final int lastByteBits = (width % 8);
        for (int j = y, ii = 0, start = x / 8 + stride * j; j < y + height; j++, ii += rowPadding + copyBytes, start += stride)
        {
            // A width that is a multiple of 8 fills its last byte completely, so a plain copy is
            // enough.
            if (lastByteBits == 0)
            {
                System.arraycopy(src, ii, data, start, copyBytes);
            }
            else
            {
                // Full bytes are copied first; the last byte is always masked, even when the
                // region reaches the right edge.
                System.arraycopy(src, ii, data, start, copyBytes - 1);
                // Takes the used high bits from the source and keeps the rest of the destination
                // byte, e.g. 3 bits gives a mask of 0xE0.
                final int mask = (0xFF << (8 - lastByteBits)) & 0xFF;
                data[start + copyBytes - 1] = (byte) ((src[ii + copyBytes - 1] & mask) | (data[start + copyBytes - 1] & ~mask));
            }
        }
    }

    @Override
    protected PixelByteStream createReader(byte[] src)
    {
        return new BitPixelStream(width, rowPadding, src);
    }

    /**
     * Any nonzero value maps to WHITE; only 0 gives BLACK.
     */
    @Override
    protected int mapColor(int fiveBits)
    {
        return fiveBits == 0 ? BLACK : WHITE;
    }
}
