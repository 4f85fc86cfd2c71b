/*
 * Holds a per-instance table of 16.16 fixed-point products for the RGB-to-YCbCr weights;
 * initialize builds it and must run before subclasses read it.
 */
package com.belvovio.signature.internal.c.a.i.internal.pixelconversion;

/**
 * A base class for converters which rely on a fixed-point RGB to YCbCr lookup table.
 */
abstract class YccLookupConverter extends PixelRowConverter {
    protected int[] lookup;

    @Override
    protected void initialize()
    {
        lookup = new int[ 256 * 8 ];

        for (int i = 0; i <= 255; i++)
        {
            lookup[ 0 + i ] = toFixed16(  1.0  * 0.299 ) * i;
            lookup[ 256 + i ] = toFixed16(  1.0  * 0.587 ) * i;
            lookup[ 512 + i ] = toFixed16(  1.0  * 0.114 ) * i + ( 128 << 8 );
            lookup[ 768 + i ] = -toFixed16(  1.0  * 0.16874 ) * i;
            lookup[ 1024 + i ] = -toFixed16(  1.0  * 0.33126 ) * i;
            // The 0.5 table is shared by the second and third outputs and carries the +128 offset
            // and rounding. The -1 turns a maximum sum of 16777216 into 16777215, which shifts to
            // 255 instead of 256.
            lookup[ 1280 + i ] = toFixed16(  1.0  * 0.5 ) * i + ( 128 << 16 ) + ( 128 << 8 ) - 1;
            lookup[ 1536 + i ] = -toFixed16(  1.0  * 0.41869 ) * i;
            lookup[ 1792 + i ] = -toFixed16(  1.0  * 0.08131 ) * i;
        }
    }

    private static int toFixed16(double value) {
        return (int)(value * (1 << 16) + 0.5);
    }
}
