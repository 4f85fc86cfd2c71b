package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.core.render.shared.ms.System.Enum;

/**
 * Specifies whether smoothing (antialiasing) is applied to lines and curves and the edges of filled areas.
 */
public final class SmoothingMode extends Enum {
    private SmoothingMode() {
    }

    static {
        // Backed by Byte, with contiguous values 0 to 5.
        Enum.register(new Enum.PlainEnumInfo(SmoothingMode.class, Byte.class) {
            {
                addConstant("SmoothingModeDefault", 0);
                addConstant("SmoothingModeHighSpeed", 1);
                addConstant("SmoothingModeHighQuality", 2);
                addConstant("SmoothingModeNone", 3);
                // The two antialias variants sit at 4 and 5, after None, and are not grouped with
                // HighQuality.
                addConstant("SmoothingModeAntiAlias8x4", 4);
                addConstant("SmoothingModeAntiAlias8x8", 5);

            }
        });
    }
}
