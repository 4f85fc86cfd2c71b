/*
 * Registers the five brush type codes as plain Long-backed values, running 0 to 4 with no gaps.
 * The private constructor blocks instances.
 */
package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public final class BrushTypes extends Enum {
    static {
        register(new PlainEnumInfo(BrushTypes.class, Long.class) {
            {
                addConstant("BrushTypeSolidColor", 0L);
                addConstant("BrushTypeHatchFill", 1L);
                addConstant("BrushTypeTextureFill", 2L);
                addConstant("BrushTypePathGradient", 3L);
                addConstant("BrushTypeLinearGradient", 4L);
            }
        });
    }

    private BrushTypes() {}
}
