/*
 * Registers four line-join constants with Integer as the underlying type, valued 0 to 3 in
 * declaration order; LineJoinTypeMiterClipped is the highest. The private constructor prevents
 * outside instantiation.
 */
package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.core.render.shared.ms.System.Enum;

public final class LineJoinType extends Enum {
    private LineJoinType() {
    }

    static {
        Enum.register(new Enum.PlainEnumInfo(LineJoinType.class, Integer.class) {
            {
                addConstant("LineJoinTypeMiter", 0);
                addConstant("LineJoinTypeBevel", 1);
                addConstant("LineJoinTypeRound", 2);
                addConstant("LineJoinTypeMiterClipped", 3);

            }
        });
    }
}
