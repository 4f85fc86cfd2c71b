/*
 * Declares font type constants TTF = 0, Type1 = 1 and CFF = 2 by registering them with Enum.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.engine.runtime.ms.System.Enum;

public final class FontType extends Enum {
    static {
        Enum.register(new Enum.PlainEnumInfo(FontType.class, Integer.class) {
            {
                addConstant("TTF", 0L);
                addConstant("Type1", 1L);
                addConstant("CFF", 2L);
            }
        });
    }

    /**
     * Private, so no instances are created.
     */
    private FontType() {

    }
}
