/*
 * Picks the lookup-table class by input channel count: 3 gives Clut3D, 4 gives Clut4D, and any
 * other count throws NotSupportedException.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.icc;

import com.belvovio.signature.internal.c.a.ms.convert.NotSupportedException;

class ClutFactory
{
    public static Clut3D create(byte input, byte output, byte grid, byte precision)
    {
        switch (input)
        {
            case 3:
                return new Clut3D(input, output, grid, precision);
            case 4:
                return new Clut4D(input, output, grid, precision);
            default:
                throw new NotSupportedException("Only 3D and 4D CLUT are supported");
        }
    }
}
