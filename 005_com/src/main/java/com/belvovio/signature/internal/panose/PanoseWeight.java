/*
 * Registers with EnumBase the names for PANOSE weight values 0 to 11, which Panose.toString uses
 * to name the byte at index 2.
 */
package com.belvovio.signature.internal.panose;

import com.belvovio.signature.internal.core.common.base.lib.arrays.EnumBase;

/**
  Weight:Specifies the black line thickness with respect to the height of the character.
 */
public final class PanoseWeight extends EnumBase
{
    static
    {
        // Codes are consecutive from VeryLight 2 to Nord 11, so a getWeight result of 8 prints as
        // Bold.
        EnumBase.register(new EnumBase.Definition(PanoseWeight.class, Integer .class) {
            {
                addConstant("Any", 0L);
                addConstant("NoFit", 1L);
                addConstant("VeryLight", 2L);
                addConstant("Light", 3L);
                addConstant("Thin", 4L);
                addConstant("Book", 5L);
                addConstant("Medium", 6L);
                addConstant("Demi", 7L);
                addConstant("Bold", 8L);
                addConstant("Heavy", 9L);
                addConstant("Black", 10L);
                addConstant("Nord", 11L);
            }
        });
    }

}
