/*
 * Registers the four join kinds as named integer constants and provides a mapping between kinds.
 */
package com.belvovio.signature.internal.c.a.s.i.gradient;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

/**
 * Specifies the type of join used by two lines on a path.
 */
public final class LineJoinStyle extends Enum {

    static {
        Enum.register(new Enum.PlainEnumInfo(LineJoinStyle.class, Integer.class) {
            {

                addConstant("Miter", 0L);
                addConstant("Bevel", 1L);
                addConstant("Round", 2L);
                addConstant("MiterClipped", 3L);
            }
        });
    }

    /**
     * Swaps Round (2) and Bevel (1). Every other value, including Miter, MiterClipped (3) and
     * unknown kinds, maps to 0, Miter.
     */
    public static int swapJoinKind(int kind) {
        switch (kind) {
            case 2: {
                return 1;
            }
            case 1: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }
}
