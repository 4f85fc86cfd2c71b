/*
 * Registers with EnumBase the names for PANOSE midline values 0 to 13, which Panose.toString uses
 * to name the byte at index 8.
 */
package com.belvovio.signature.internal.panose;

import com.belvovio.signature.internal.core.common.base.lib.arrays.EnumBase;

/**
  Midline:Specifies the treatment of the median point of curved characters and the shape of the midline terminal.
 */
public final class PanoseMidline extends EnumBase
{
    static
    {
        // From 2 on, four groups (Standard, High, Constant, Low) each list Trimmed, Pointed and
        // Serifed in that order. A value is 2 plus 3 times the group index plus the ending index,
        // so High_Pointed is 2 + 3 + 1 = 6.
        EnumBase.register(new EnumBase.Definition(PanoseMidline.class, Integer .class) {
            {
                addConstant("Any", 0L);
                addConstant("NoFit", 1L);
                addConstant("Standard_Trimmed", 2L);
                addConstant("Standard_Pointed", 3L);
                addConstant("Standard_Serifed", 4L);
                addConstant("High_Trimmed", 5L);
                addConstant("High_Pointed", 6L);
                addConstant("High_Serifed", 7L);
                addConstant("Constant_Trimmed", 8L);
                addConstant("Constant_Pointed", 9L);
                addConstant("Constant_Serifed", 10L);
                addConstant("Low_Trimmed", 11L);
                addConstant("Low_Pointed", 12L);
                addConstant("Low_Serifed", 13L);
            }
        });
    }

}
