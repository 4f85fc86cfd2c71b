/*
 * Registers the two constants Alternate (1) and Winding (2) with the Enum registry when the class
 * loads, with Integer as the value type; no instances exist.
 */
package com.belvovio.signature.internal.metafile.records2;

import com.belvovio.signature.internal.core.api.shared.ms.System.Enum;

/**
 * Fill mode enum.
 */
public final class FillMode extends Enum {
    static {
        Enum.register(new Enum.PlainEnumInfo(FillMode.class, Integer.class) {
            {
                addConstant("Alternate", 1L);
                addConstant("Winding", 2L);
            }
        }
        );
    }

    private FillMode() {
    }
}
