package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.core.render.shared.ms.System.Enum;

/**
 * Defines how a texture that is larger than the area it is rendering into is cropped.
 */
public final class ClampMode extends Enum {
    private ClampMode() {
    }

    static {
        // Names lack the type prefix that the other enums use, so name lookups must use these
        // exact strings.
        Enum.register(new Enum.PlainEnumInfo(ClampMode.class, Integer.class) {
            {
                addConstant("RectClamp", 0);
                addConstant("BitmapClamp", 1);

            }
        });
    }
}
