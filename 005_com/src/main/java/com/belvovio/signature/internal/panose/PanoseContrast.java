/*
 * Registers with EnumBase the names for PANOSE contrast values 0 to 9, which Panose.toString uses
 * to name the byte at index 4.
 */
package com.belvovio.signature.internal.panose;

import com.belvovio.signature.internal.core.common.base.lib.arrays.EnumBase;

/**
  Contrast:Specifies the relationships between the thickest and thinnest portions of the strokes.
 */
public final class PanoseContrast extends EnumBase
{
    static
    {
        // Any and NoFit take 0 and 1, as in the other Panose* classes, and codes 2 to 9 run one by
        // one from None to VeryHigh.
        EnumBase.register(new EnumBase.Definition(PanoseContrast.class, Integer .class) {
            {
                addConstant("Any", 0L);
                addConstant("NoFit", 1L);
                addConstant("None", 2L);
                addConstant("VeryLow", 3L);
                addConstant("Low", 4L);
                addConstant("MediumLow", 5L);
                addConstant("Medium", 6L);
                addConstant("MediumHigh", 7L);
                addConstant("High", 8L);
                addConstant("VeryHigh", 9L);
            }
        });
    }

}
