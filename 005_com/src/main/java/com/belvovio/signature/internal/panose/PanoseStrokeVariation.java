/*
 * Registers with EnumBase the names for PANOSE stroke variation values 0 to 8, which
 * Panose.toString uses to name the byte at index 5.
 */
package com.belvovio.signature.internal.panose;

import com.belvovio.signature.internal.core.common.base.lib.arrays.EnumBase;

/**
  Stroke Variation:
  Specifies how the stroke thickness changes, gradual, rapid or instant.
 */
public final class PanoseStrokeVariation extends EnumBase
{
    static
    {
        // The Gradual forms take 2 to 5, the Rapid forms 6 and 7, and Instant_Vertical 8.
        EnumBase.register(new EnumBase.Definition(PanoseStrokeVariation.class, Integer .class) {
            {
                addConstant("Any", 0L);
                addConstant("NoFit", 1L);
                addConstant("Gradual_Diagonal", 2L);
                addConstant("Gradual_Transitional", 3L);
                addConstant("Gradual_Vertical", 4L);
                addConstant("Gradual_Horizontal", 5L);
                addConstant("Rapid_Vertical", 6L);
                addConstant("Rapid_Horizontal", 7L);
                addConstant("Instant_Vertical", 8L);
            }
        });
    }

}
