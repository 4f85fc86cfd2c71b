/*
 * Registers with EnumBase the names for PANOSE serif style values 0 to 15, which Panose.toString
 * uses to name the byte at index 1.
 */
package com.belvovio.signature.internal.panose;

import com.belvovio.signature.internal.core.common.base.lib.arrays.EnumBase;

/**
  Serif Style:
  Specifies the style of the serifs of the typeface, or their absence.
 */
public final class PanoseSerifStyle extends EnumBase
{
    static
    {
        // Codes 2 to 10 name serif shapes, 11 to 13 the names ending in Sans, and 14 and 15 Flared
        // and Rounded. The names are registered when this class's static initializer runs.
        EnumBase.register(new EnumBase.Definition(PanoseSerifStyle.class, Integer .class) {
            {
                addConstant("Any", 0L);
                addConstant("NoFit", 1L);
                addConstant("Cove", 2L);
                addConstant("ObtuseCove", 3L);
                addConstant("SquareCove", 4L);
                addConstant("ObtuseSquareCove", 5L);
                addConstant("Square", 6L);
                addConstant("Thin", 7L);
                addConstant("Bone", 8L);
                addConstant("Exaggerated", 9L);
                addConstant("Triangle", 10L);
                addConstant("NormalSans", 11L);
                addConstant("ObtuseSans", 12L);
                addConstant("PerpSans", 13L);
                addConstant("Flared", 14L);
                addConstant("Rounded", 15L);
            }
        });
    }

}
