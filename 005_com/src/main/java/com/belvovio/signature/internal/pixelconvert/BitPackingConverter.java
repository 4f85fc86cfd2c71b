/*
 * Converts each pixel to an opaque colour, maps it through the destination palette to an index,
 * and packs the indices destBitsPerPixel bits apiece into bytes, filling each byte from the high
 * bits down. Each source pixel is three bytes spaced bytesPerPixel apart. Indices above maxIndex
 * become fallbackIndex.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;

public class BitPackingConverter extends IndexedPackBase
{
    /**
     * Holds the partly filled output byte between pixels. It is reset to zero after every flush,
     * and each row ends with a flush, so no bits carry into the next row.
     */
    private byte mPacked;

    public BitPackingConverter(int width, int height, int stride, PixelFormat sourceFormat, Rectangle2 bounds, PixelFormat targetFormat, int targetStride, PaletteReader palette, int bitDepth)
    {
        super(width, height, stride, sourceFormat, bounds.copy(), targetFormat, targetStride, palette, bitDepth);
    }

    @Override
    protected void packIndexedRow(byte[] src, int srcOffset, int srcLength, int width, int height, byte[] dst, int dstOffset, int dstStride, int bitOffset)
    {
        int rowStart;
        int out;
        int shift;
        int x;
        int row;
        for (row = 0; row < height; ++row)
        {
            rowStart = srcOffset + this.srcStride * row;
            out = row * dstStride + dstOffset;
            shift = bitOffset;
            int pixel = rowStart;
            for (x = 0; x < width; pixel += this.bytesPerPixel)
            {
                int pos = pixel;
            	byte r = src[pos++];
            	byte g =  src[pos++];
            	byte b =  src[pos];
                // The first source byte goes into the low eight bits and the third into bits 16 to
                // 23, with alpha fixed at 255.
                int argb = (255 << 24) | ((b & 0xFF) << 16) | ((g & 0xFF) << 8) | ((r & 0xFF) << 0);

                int idx = this.destinationPalette.getValue(argb);

                if (idx > this.maxIndex)
                {
                    idx = this.fallbackIndex;
                }

                // New bits are ORed in, so this relies on the byte having been zeroed at the last
                // flush.
                mPacked = ((byte)(this.mPacked & 0xFF | (byte)(idx << shift) & 0xFF));

                x++;

                // With one bit per pixel and a start of 7, shifts run from 7 down to 0. After the
                // eighth pixel the shift is -1 and the byte is written out.
                shift -= this.destBitsPerPixel;

                // flush when the byte is full or the row ends
                if ((shift < 0) || (x == width))
                {
                    // Only a row's first byte starts at bitOffset; every later byte starts at
                    // startBitOffset.
                    shift = this.startBitOffset;
                    dst[(out++)] = mPacked;
                    mPacked = 0;
                }
            }
        }
    }
}
