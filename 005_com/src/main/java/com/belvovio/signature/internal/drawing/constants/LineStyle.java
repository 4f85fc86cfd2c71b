/*
 * Registers six line-style constants with Integer as the underlying type, numbered 0 through 5 in
 * order. LineStyleSolid is 0, and LineStyleCustom, the last, is 5. The private constructor
 * prevents instances outside the class.
 */
package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.core.render.shared.ms.System.Enum;

public final class LineStyle extends Enum {
    private LineStyle() {
    }

    static {
        Enum.register(new Enum.PlainEnumInfo(LineStyle.class, Integer.class) {
            {
                addConstant("LineStyleSolid", 0);
                addConstant("LineStyleDash", 1);
                addConstant("LineStyleDot", 2);
                addConstant("LineStyleDashDot", 3);
                addConstant("LineStyleDashDotDot", 4);
                addConstant("LineStyleCustom", 5);

            }
        });
    }
}
