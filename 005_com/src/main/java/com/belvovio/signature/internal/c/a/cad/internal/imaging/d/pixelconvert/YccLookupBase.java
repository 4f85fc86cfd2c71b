/*
 * Holds YCbCr-to-RGB lookup tables shared by its subclasses, built once when the class loads. Each
 * instance replaces its color cache in prepare, and subclasses index that cache by offset plus
 * luma plus a table value.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

import com.belvovio.signature.internal.thirdparty.components.cad.internal.imaging.core.colorcache.ColorCache;
import com.belvovio.signature.internal.thirdparty.components.cad.internal.imaging.core.colorcache.ColorCacheFactory;
import com.belvovio.signature.internal.thirdparty.components.cad.internal.imaging.core.util.MathUtil;

public abstract class YccLookupBase extends ColorConverterBase
{
    protected ColorCache colorCache = new ColorCache();
    protected static int[] crToRedTable;
    protected static int[] cbToBlueTable;
    protected static int[] crToGreenTable;
    protected static int[] cbToGreenTable;

    static
    {
        initTables();
    }

    @Override
    protected void prepare()
    {
        this.colorCache = ColorCacheFactory.getInstance();
    }

    // fixed point (16.16) lookup tables for YCbCr to RGB conversion
    private static void initTables()
    {
        crToRedTable = new int[0x100];
        cbToBlueTable = new int[256];
        crToGreenTable = new int[256];
        cbToGreenTable = new int[256];
        int count = 0;
        for (int i = -128; count < 256; i++)
        {
            // The red and blue offsets are rounded to whole integers by adding 0x8000 before
            // shifting right 16.
            crToRedTable[count] = (toFixed(1.402) * i + 0x8000) >> 0x10;
            cbToBlueTable[count] = (toFixed(1.772) * i + 0x8000) >> 0x10;
            crToGreenTable[count] = -toFixed(0.71414) * i;
            // The green terms stay in 16.16 form and only cbToGreenTable carries the 0x8000
            // rounding half, so their sum is shifted once; at count 128 (i = 0) every table gives
            // 0 after shifting.
            cbToGreenTable[count] = -toFixed(0.34414) * i + 0x8000;
            count++;
        }
    }

    private static int toFixed(double value)
    {
        return MathUtil.toInt(value * 65536.0d + 0.5d);
    }
}
