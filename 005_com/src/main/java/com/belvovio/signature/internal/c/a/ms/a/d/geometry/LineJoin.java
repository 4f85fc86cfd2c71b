/*
 * Registers the four line join names in EnumBase and converts a join value to another integer
 * code.
 */
package com.belvovio.signature.internal.c.a.ms.a.d.geometry;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;

public final class LineJoin {
    /**
     * Bevel (1) and Round (2) swap to 2 and 1, and Miter, MiterClipped and any other value give 0.
     */
    public static int fromNetToJava(int i) {
        switch (i) {
            case 1: {
                return 2;
            }
            case 2: {
                return 1;
            }
            default:
                return 0;
        }
    }

    static {
        EnumBase.register(new EnumBase.SimpleEnum(com.belvovio.signature.internal.c.a.ms.a.d.geometry.LineJoin.class,
                Integer.class) {
            {
                addConstant("Miter", 0L);
                addConstant("Bevel", 1L);
                addConstant("Round", 2L);
                addConstant("MiterClipped", 3L);
            }
        });
    }
}
