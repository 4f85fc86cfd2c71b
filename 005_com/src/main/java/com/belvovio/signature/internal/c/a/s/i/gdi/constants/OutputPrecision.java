/*
 * Registers ten output precision constants with Byte as the value type. The class exists only as
 * the key for these registered values.
 */
package com.belvovio.signature.internal.c.a.s.i.gdi.constants;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public final class OutputPrecision extends Enum
{
    static
    {
        Enum.register(new Enum.PlainEnumInfo(OutputPrecision.class, Byte.class)
        {
            {
                addConstant("OUT_DEFAULT_PRECIS", 0L);
                addConstant("OUT_STRING_PRECIS", 1L);
                // The sequence skips 2: OUT_STRING_PRECIS is 1 and OUT_STROKE_PRECIS is 3, so no
                // name in this table has the value 2.
                addConstant("OUT_STROKE_PRECIS", 3L);
                addConstant("OUT_TT_PRECIS", 4L);
                addConstant("OUT_DEVICE_PRECIS", 5L);
                addConstant("OUT_RASTER_PRECIS", 6L);
                addConstant("OUT_TT_ONLY_PRECIS", 7L);
                addConstant("OUT_OUTLINE_PRECIS", 8L);
                addConstant("OUT_SCREEN_OUTLINE_PRECIS", 9L);
                addConstant("OUT_PS_ONLY_PRECIS", 10L);
            }
        });
    }

    /**
     Initializes a new instance of the {@link OutputPrecision} class.
     */
    private OutputPrecision()
    {
    }
}
