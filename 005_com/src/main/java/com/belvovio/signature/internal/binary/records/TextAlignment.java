/*
 * Registers a plain, non-flag enumeration with Enum, keyed by Integer, holding four consecutive
 * values from Roman 0 through UpholdFixed 3.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.vendor.office.slides.ms.System.Enum;

public final class TextAlignment extends Enum {
    /**
     * The private constructor means the type is used only through its registered constants.
     */
    private TextAlignment() {
    }

    static {
        register(new PlainEnumInfo(TextAlignment.class, Integer.class) {
            {
                addConstant("Roman", 0L);
                addConstant("Hanging", 1L);
                addConstant("Center", 2L);
                addConstant("UpholdFixed", 3L);
            }
        });
    }
}
