/*
 * Registers the line cap names and values in EnumBase and converts a cap value to another integer
 * code.
 */
package com.belvovio.signature.internal.c.a.ms.a.d.geometry;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;

public final class LineCap {
    static {
        EnumBase.register(new EnumBase.SimpleEnum(com.belvovio.signature.internal.c.a.ms.a.d.geometry.LineCap.class, Integer.class) {
            {
                // AnchorMask is 240, so the anchor values 16 to 20 each share bit 16 with it,
                // while the plain caps 0 to 3 share none.
                addConstant("AnchorMask", 240L);
                addConstant("ArrowAnchor", 20L);
                addConstant("Custom", 255L);
                addConstant("DiamondAnchor", 19L);
                addConstant("Flat", 0L);
                addConstant("NoAnchor", 16L);
                addConstant("Round", 2L);
                addConstant("RoundAnchor", 18L);
                addConstant("Square", 1L);
                addConstant("SquareAnchor", 17L);
                addConstant("Triangle", 3L);
            }
        });
    }

    /**
     * Round (2) and RoundAnchor (18) give 1, and Square (1) and SquareAnchor (17) give 2. Every
     * other value, including Flat and Triangle, gives 0.
     */
    public static int fromNetToJava(int designCap) {
        switch (designCap) {
            case 18:
            case 2: {
                return 1;
            }
            case 17:
            case 1: {
                return 2;
            }
            default:
                return 0;
        }
    }
}
