/*
 * Registers pen style constants with Integer as the value type, covering line styles, end caps and
 * joins.
 */
package com.belvovio.signature.internal.c.a.s.i.gdi.constants;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public final class PenStyle extends Enum
{
    static
    {
        Enum.register(new Enum.PlainEnumInfo(PenStyle.class, Integer.class)
        {
            {
                // Four names share the value 0 (PS_COSMETIC, PS_ENDCAP_ROUND, PS_JOIN_ROUND and
                // PS_SOLID), so the value 0 alone does not tell which of them was meant.
                addConstant("PS_COSMETIC", 0L);
                addConstant("PS_ENDCAP_ROUND", 0L);
                addConstant("PS_JOIN_ROUND", 0L);
                addConstant("PS_SOLID", 0L);
                addConstant("PS_DASH", 1L);
                addConstant("PS_DOT", 2L);
                addConstant("PS_DASHDOT", 3L);
                addConstant("PS_DASHDOTDOT", 4L);
                addConstant("PS_NULL", 5L);
                addConstant("PS_INSIDEFRAME", 6L);
                addConstant("PS_USERSTYLE", 7L);
                addConstant("PS_ALTERNATE", 8L);
                // 256, 512, 4096 and 8192 are single bits above the 0 to 8 range, so they do not
                // overlap the line style values.
                addConstant("PS_ENDCAP_SQUARE", 256L);
                addConstant("PS_ENDCAP_FLAT", 512L);
                addConstant("PS_JOIN_BEVEL", 4096L);
                addConstant("PS_JOIN_MITER", 8192L);
            }
        });
    }

    private PenStyle()
    {
    }
}
