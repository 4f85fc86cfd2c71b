/*
 * Registers six font quality constants, numbered 0 to 5, with Byte as the value type, so every
 * value fits in a single byte. The private constructor prevents instances.
 */
package com.belvovio.signature.internal.c.a.s.i.gdi.constants;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public final class FontQuality extends Enum
{
    static
    {
        Enum.register(new Enum.PlainEnumInfo(FontQuality.class, Byte.class)
        {
            {
                addConstant("DEFAULT_QUALITY", 0L);
                addConstant("DRAFT_QUALITY", 1L);
                addConstant("PROOF_QUALITY", 2L);
                addConstant("NONANTIALIASED_QUALITY", 3L);
                addConstant("ANTIALIASED_QUALITY", 4L);
                addConstant("CLEARTYPE_QUALITY", 5L);
            }
        });
    }

    private FontQuality()
    {
    }
}
