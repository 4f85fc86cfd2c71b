/*
 * Reduces packed RGB triples to one gray byte per pixel using 16.16 fixed-point lookup tables
 * built once in the constructor. convert reads only the blocks at offsets 0, 256 and 512, which
 * weight red, green and blue by 0.299, 0.587 and 0.114.
 */
package com.belvovio.signature.internal.c.a.cad.internal.colorconvert;

import com.belvovio.signature.internal.cad.PixelFormat;
import com.belvovio.signature.internal.libs.imaging.cad.internal.conversion.ColorConverter;
import com.belvovio.signature.internal.cad.ByteRegionHandler;

public class RgbToGrayConverter extends ColorConverter
{
    private final int[] lumaTable;

    public RgbToGrayConverter(ByteRegionHandler reader)
    {
        handler = reader;
        pixelFormat = PixelFormat.grayFormat();

        // 16.16 fixed-point coefficient tables, eight blocks of 256 entries
        lumaTable = new int[2048];
        for (int i = 0; i <= 255; ++i)
        {
            lumaTable[i + 0] = toFixedPoint(+0.2990) * i;
            lumaTable[i + 256] = toFixedPoint(+0.5870) * i;
            // Adding 32768, half of 1<<16, makes the later >>16 round to nearest; for white the
            // three weights sum to 65536, so 65536*255+32768 shifts down to 255.
            lumaTable[i + 512] = toFixedPoint(+0.1140) * i + 32768;
            lumaTable[i + 768] = -toFixedPoint(0.16874) * i;
            lumaTable[i + 1024] = -toFixedPoint(0.33126) * i;
            lumaTable[i + 1280] = toFixedPoint(+0.5000) * i + (32768 << 8) + 32767;
            lumaTable[i + 1536] = -toFixedPoint(0.41869) * i;
            lumaTable[i + 1792] = -toFixedPoint(0.08131) * i;
        }
    }

    @Override
    protected void convert(byte[] src, byte[] dst)
    {
        byte r;
        byte g;
        byte b;
        int dstIndex = 0;
        for (int i = 0; i < src.length; i += 3)
        {
            r = src[i];
            g = src[i + 1];
            b = src[i + 2];

            // Addition binds tighter than >>, so the three lookups are summed before the shift;
            // the cast keeps the low eight bits, so 255 is stored as the byte -1.
            dst[dstIndex++] =
                    (byte) (lumaTable[(r & 0xFF) + 0] +
                    lumaTable[(g & 0xFF) + 256] +
                    lumaTable[(b & 0xFF) + 512]
                            >>
                    16);
        }
    }

    /**
     * Scales by 65536 and rounds half up, so 0.5 becomes 32768 and 0.299 becomes 19595.
     */
    private static int toFixedPoint(double x)
    {
        return (int) (x * (1 << 16) + 0.5);
    }
}
