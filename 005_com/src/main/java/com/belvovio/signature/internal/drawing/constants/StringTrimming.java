/*
 * Registers six trimming constants with Integer as the underlying type, numbered 0 through 5 in
 * declaration order; the three ellipsis variants take 3, 4 and 5. The private constructor prevents
 * instances outside the class.
 */
package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.core.render.shared.ms.System.Enum;

public final class StringTrimming extends Enum {
    private StringTrimming() {
    }

    static {
        Enum.register(new Enum.PlainEnumInfo(StringTrimming.class, Integer.class) {
            {
                addConstant("StringTrimmingNone", 0);
                addConstant("StringTrimmingCharacter", 1);
                addConstant("StringTrimmingWord", 2);
                addConstant("StringTrimmingEllipsisCharacter", 3);
                addConstant("StringTrimmingEllipsisWord", 4);
                addConstant("StringTrimmingEllipsisPath", 5);

            }
        });
    }
}
