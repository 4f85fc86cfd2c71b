/*
 * Registers three flag constants as a flag enum over Integer. Each value is a separate bit, so
 * they combine by OR; for example, DashMode | CloseSubpath = 1 | 8 = 9.
 */
package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.core.render.shared.ms.System.Enum;

public final class PathPointFlags extends Enum {
    private PathPointFlags() {
    }

    static {
        Enum.register(new FlagEnumInfo(PathPointFlags.class, Integer.class) {
            {
                addConstant("PathPointTypeDashMode", 1);
                addConstant("PathPointTypePathMarker", 2);
                addConstant("PathPointTypeCloseSubpath", 8);

            }
        });
    }
}
