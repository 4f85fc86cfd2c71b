package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.core.render.shared.ms.System.Enum;

public final class PathPointType extends Enum {
    private PathPointType() {
    }

    static {
        // Backed by Integer.
        Enum.register(new Enum.PlainEnumInfo(PathPointType.class, Integer.class) {
            {
                addConstant("PathPointTypeStart", 0);
                addConstant("PathPointTypeLine", 1);
                // Bezier is 3 and no constant uses 2, so values are not contiguous.
                addConstant("PathPointTypeBezier", 3);

            }
        });
    }
}
