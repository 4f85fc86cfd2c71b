/*
 * Registers the cap codes that PenLineStyle.toString uses to name its start and end caps. Basic
 * caps run 0 to 3 and anchor caps 16 to 20. Any anchor code ANDed with LineCapTypeAnchorMask (240,
 * binary 11110000) stays non-zero, while the basic codes give 0. The private constructor blocks
 * instances.
 */
package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public final class LineCapTypes extends Enum {
    static {
        register(new PlainEnumInfo(LineCapTypes.class, Long.class) {
            {
                addConstant("LineCapTypeFlat", 0L);
                addConstant("LineCapTypeSquare", 1L);
                addConstant("LineCapTypeRound", 2L);
                addConstant("LineCapTypeTriangle", 3L);
                addConstant("LineCapTypeNoAnchor", 16L);
                addConstant("LineCapTypeSquareAnchor", 17L);
                addConstant("LineCapTypeRoundAnchor", 18L);
                addConstant("LineCapTypeDiamondAnchor", 19L);
                addConstant("LineCapTypeArrowAnchor", 20L);
                addConstant("LineCapTypeAnchorMask", 240L);
                addConstant("LineCapTypeCustom", 255L);
            }
        });
    }

    private LineCapTypes() {}
}
