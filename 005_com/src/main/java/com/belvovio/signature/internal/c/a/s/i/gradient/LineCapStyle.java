package com.belvovio.signature.internal.c.a.s.i.gradient;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

/**
 * Specifies the cap style to use at the end of a line. The AnchorMask value can be used to mask the bits that specify the anchor.
 */
public final class LineCapStyle extends Enum {

    static {
        Enum.register(new Enum.PlainEnumInfo(LineCapStyle.class, Integer.class) {
            {

                // AnchorMask (0xF0) selects the high bits; every anchor value from 16 to 20 has
                // 0x10 set, while the plain caps 0 to 3 have none.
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

    // Square kinds map to Round, round kinds to Square, everything else to Flat.
    public static int swapAnchorKind(int kind) {
        // The anchor bit is dropped in the swap: 17 gives 2 and 18 gives 1. Triangle, Custom,
        // AnchorMask and the other anchors all give 0.
        switch (kind) {
            case 1:
            case 17:
                return 2;

            case 2:
            case 18:
                return 1;

            default:
                return 0;
        }
    }

}
