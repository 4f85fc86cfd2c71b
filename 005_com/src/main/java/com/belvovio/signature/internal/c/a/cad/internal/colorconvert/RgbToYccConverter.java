/*
 * Uses the same 2048-entry fixed-point table as the gray converter but reads all eight blocks,
 * writing Y, Cb and Cr into a destination of the same length, three bytes per pixel. Each output
 * byte is a sum of three lookups shifted right by 16.
 */
package com.belvovio.signature.internal.c.a.cad.internal.colorconvert;

import com.belvovio.signature.internal.cad.PixelFormat;
import com.belvovio.signature.internal.cad.exceptions.format.CadIOException;
import com.belvovio.signature.internal.libs.imaging.cad.internal.conversion.ColorConverter;
import com.belvovio.signature.internal.cad.ByteRegionHandler;

/**
 * Performs color conversion from RGB to YCbCr.
 */
public class RgbToYccConverter extends ColorConverter
{
    private final int[] ycbcrTable;

    public RgbToYccConverter(ByteRegionHandler reader)
    {
        handler = reader;
        pixelFormat = PixelFormat.ycbcrFormat();
        // 16.16 fixed-point coefficient tables, eight blocks of 256 entries
        ycbcrTable = new int[2048];
        for (int i = 0; i <= 255; ++i)
        {
            ycbcrTable[i + 0] = toFixedPoint(+0.2990) * i;
            ycbcrTable[i + 256] = toFixedPoint(+0.5870) * i;
            ycbcrTable[i + 512] = toFixedPoint(+0.1140) * i + 32768;
            ycbcrTable[i + 768] = -toFixedPoint(0.16874) * i;
            ycbcrTable[i + 1024] = -toFixedPoint(0.33126) * i;
            // This block is shared as the 0.5 weight for blue in Cb and for red in Cr; 32768<<8
            // equals 128<<16, which adds the 128 chroma offset, and 32767 rounds just below one
            // half.
            ycbcrTable[i + 1280] = toFixedPoint(+0.5000) * i + (32768 << 8) + 32767;
            ycbcrTable[i + 1536] = -toFixedPoint(0.41869) * i;
            ycbcrTable[i + 1792] = -toFixedPoint(0.08131) * i;
        }
    }

    @Override
    protected void convert(byte[] src, byte[] dst)
    {
        // Source and destination both hold three bytes per pixel, so unequal lengths are rejected
        // before any byte is written.
        if (src.length != dst.length)
        {
            throw new CadIOException("Cannot convert colors.");
        }
        int i = 0;
        while (i < src.length)
        {
            byte r = src[i];
            byte g = src[i + 1];
            byte b = src[i + 2];
            dst[i] =
                    (byte) (ycbcrTable[(r & 0xFF) + 0] + ycbcrTable[(g & 0xFF) + 256] +
                    ycbcrTable[(b & 0xFF) + 512]
                            >>
                    16);
            // For white the Cb weights cancel exactly (-11059 - 21709 + 32768 = 0), so only the
            // offset remains and 8421375>>16 gives 128.
            dst[i + 1] =
                    (byte) (ycbcrTable[(r & 0xFF) + 768] + ycbcrTable[(g & 0xFF) + 1024] +
                    ycbcrTable[(b & 0xFF) + 1280]
                            >>
                    16);
            dst[i + 2] =
                    (byte) (ycbcrTable[(r & 0xFF) + 1280] + ycbcrTable[(g & 0xFF) + 1536] +
                    ycbcrTable[(b & 0xFF) + 1792]
                            >>
                    16);
            i += 3;
        }
    }

    private static int toFixedPoint(double x)
    {
        return (int) (x * (1 << 16) + 0.5);
    }
}
