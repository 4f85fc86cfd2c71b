package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.core.render.shared.ms.System.Enum;

/**
 * Specifies how to display the ampersand (&amp;) character in a string.
 */
public final class HotkeyPrefix extends Enum {
    private HotkeyPrefix() {
    }

    static {
        // Backed by Integer, with contiguous values 0 to 2.
        Enum.register(new Enum.PlainEnumInfo(HotkeyPrefix.class, Integer.class) {
            {
                addConstant("HotkeyPrefixNone", 0);
                addConstant("HotkeyPrefixShow", 1);
                addConstant("HotkeyPrefixHide", 2);

            }
        });
    }
}
