/*
 * Registers two flood fill mode constants with Integer as the value type: FloodFillBorder as 0 and
 * FloodFillSurface as 1. No instances can be created.
 */
package com.belvovio.signature.internal.c.a.s.i.gdi.constants;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public final class FloodFillMode extends Enum
{
    static
    {
        Enum.register(new Enum.PlainEnumInfo(FloodFillMode.class, Integer.class)
        {
            {
                addConstant("FloodFillBorder", 0L);
                addConstant("FloodFillSurface", 1L);
            }
        });
    }

    private FloodFillMode()
    {
    }
}
