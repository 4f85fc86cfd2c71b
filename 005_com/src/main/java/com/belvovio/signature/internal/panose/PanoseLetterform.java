/*
 * Registers with EnumBase the names for PANOSE letterform values 0 to 15, which Panose.toString
 * uses to name the byte at index 7.
 */
package com.belvovio.signature.internal.panose;

import com.belvovio.signature.internal.core.common.base.lib.arrays.EnumBase;

/**
  Letterform:
  Specifies the letterform of the typeface, normal or oblique.
 */
public final class PanoseLetterform extends EnumBase
{
    static
    {
        // Values 2 to 8 are the normal forms, and 9 to 15 are the oblique forms with the same
        // seven endings in the same order. Adding 7 gives the oblique match, for example
        // Normal_Boxed 4 and Oblique_Boxed 11.
        EnumBase.register(new EnumBase.Definition(PanoseLetterform.class, Integer .class) {
            {
                addConstant("Any", 0L);
                addConstant("NoFit", 1L);
                addConstant("Normal_Contact", 2L);
                addConstant("Normal_Weighted", 3L);
                addConstant("Normal_Boxed", 4L);
                addConstant("Normal_Flattened", 5L);
                addConstant("Normal_Rounded", 6L);
                addConstant("Normal_OffCenter", 7L);
                addConstant("Normal_Square", 8L);
                addConstant("Oblique_Contact", 9L);
                addConstant("Oblique_Weighted", 10L);
                addConstant("Oblique_Boxed", 11L);
                addConstant("Oblique_Flattened", 12L);
                addConstant("Oblique_Rounded", 13L);
                addConstant("Oblique_OffCenter", 14L);
                addConstant("Oblique_Square", 15L);
            }
        });
    }

}
