/*
 * Registers the brush type names with Enum as Integer-backed constants 0 to 4; SolidBrush2 passes
 * kind 0 (Solid), GradientPen 3 (LinearGradient) and ShadowEffect 4 (PathGradient).
 */
package com.belvovio.signature.internal.c.a.s.i.matrix;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

/**
 * The brush type.
 */
public final class BrushType extends Enum {
    static {
        Enum.register(new Enum.PlainEnumInfo(BrushType.class, Integer.class) {{
            addConstant("Solid", 0L);
            addConstant("Hatch", 1L);
            addConstant("Texture", 2L);
            addConstant("LinearGradient", 3L);
            addConstant("PathGradient", 4L);
        }});
    }

    private BrushType() {}
}
