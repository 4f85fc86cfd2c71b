/*
 * Registers sixteen named raster-operation constants with the Enum registry, using Integer as the
 * value type. The class itself cannot be instantiated.
 */
package com.belvovio.signature.internal.c.a.s.i.gdi.constants;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public final class BinaryRasterOp extends Enum
{
    static
    {
        // Values run consecutively from 1 for R2_BLACK to 16 for R2_WHITE with no gaps or repeats,
        // so each name has a distinct value.
        Enum.register(new Enum.PlainEnumInfo(BinaryRasterOp.class, Integer.class)
        {
            {
                addConstant("R2_BLACK", 1L);
                addConstant("R2_NOTMERGEPEN", 2L);
                addConstant("R2_MASKNOTPEN", 3L);
                addConstant("R2_NOTCOPYPEN", 4L);
                addConstant("R2_MASKPENNOT", 5L);
                addConstant("R2_NOT", 6L);
                addConstant("R2_XORPEN", 7L);
                addConstant("R2_NOTMASKPEN", 8L);
                addConstant("R2_MASKPEN", 9L);
                addConstant("R2_NOTXORPEN", 10L);
                addConstant("R2_NOP", 11L);
                addConstant("R2_MERGENOTPEN", 12L);
                addConstant("R2_COPYPEN", 13L);
                addConstant("R2_MERGEPENNOT", 14L);
                addConstant("R2_MERGEPEN", 15L);
                addConstant("R2_WHITE", 16L);
            }
        });
    }

    /**
     * Private, so the class serves only as the key for its registered constants.
     */
    private BinaryRasterOp()
    {
    }
}
