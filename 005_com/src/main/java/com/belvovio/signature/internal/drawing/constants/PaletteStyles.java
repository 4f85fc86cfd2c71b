/*
 * Registers three Long-backed palette flags of one bit each (1, 2, 4), so a value of 3 sets
 * PaletteStyleHasAlpha and PaletteStyleGrayScale. The private constructor blocks instances.
 */
package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public final class PaletteStyles extends Enum {
    static {
        register(new FlagEnumInfo(PaletteStyles.class, Long.class) {
            {
                addConstant("PaletteStyleHasAlpha", 0x00000001L);
                addConstant("PaletteStyleGrayScale", 0x00000002L);
                addConstant("PaletteStyleHalftone", 0x00000004L);
            }
        });
    }

    private PaletteStyles() {}
}
