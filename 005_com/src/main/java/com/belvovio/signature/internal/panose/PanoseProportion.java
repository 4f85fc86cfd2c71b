/*
 * Registers with EnumBase the names for PANOSE proportion values 0 to 9, which Panose.toString
 * uses to name the byte at index 3.
 */
package com.belvovio.signature.internal.panose;

import com.belvovio.signature.internal.core.common.base.lib.arrays.EnumBase;

public final class PanoseProportion extends EnumBase
{
    static
    {
        // Codes are consecutive, so a getProportion result of 9 prints as Monospaced, while 0 and
        // 1 print as Any and NoFit.
        EnumBase.register(new EnumBase.Definition(PanoseProportion.class, Integer .class) {
            {
                addConstant("Any", 0L);
                addConstant("NoFit", 1L);
                addConstant("OldStyle", 2L);
                addConstant("Modern", 3L);
                addConstant("EvenWidth", 4L);
                addConstant("Expanded", 5L);
                addConstant("Condensed", 6L);
                addConstant("VeryExpanded", 7L);
                addConstant("VeryCondensed", 8L);
                addConstant("Monospaced", 9L);
            }
        });
    }

}
