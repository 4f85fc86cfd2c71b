/*
 * Registers four Integer-backed font style flags, each a separate bit, so 0x5 sets the
 * FontStyleBold and FontStyleUnderline bits. The private constructor blocks instances.
 */
package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public final class FontStyles extends Enum {
    static {
        register(new FlagEnumInfo(FontStyles.class, Integer.class) {
            {
                addConstant("FontStyleBold", 0x00000001L);
                addConstant("FontStyleItalic", 0x00000002L);
                addConstant("FontStyleUnderline", 0x00000004L);
                addConstant("FontStyleStrikeout", 0x00000008L);
            }
        });
    }

    private FontStyles() {}
}
