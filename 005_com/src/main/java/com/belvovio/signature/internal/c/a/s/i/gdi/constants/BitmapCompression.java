/*
 * Registers bitmap compression constants with Long as the value type, giving each name a fixed
 * code.
 */
package com.belvovio.signature.internal.c.a.s.i.gdi.constants;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public final class BitmapCompression extends Enum
{
    static
    {
        Enum.register(new Enum.PlainEnumInfo(BitmapCompression.class, Long.class)
        {
            {
                addConstant("BI_RGB", 0L);
                addConstant("BI_RLE8", 1L);
                addConstant("BI_RLE4", 2L);
                addConstant("BI_BITFIELDS", 3L);
                addConstant("BI_JPEG", 4L);
                addConstant("BI_PNG", 5L);
                // Values jump from 5 to 11 here, so codes 6 through 10 have no name in this table.
                addConstant("BI_CMYK", 11L);
                addConstant("BI_CMYKRLE8", 12L);
                addConstant("BI_CMYKRLE4", 13L);
            }
        });
    }

    private BitmapCompression()
    {
    }
}
