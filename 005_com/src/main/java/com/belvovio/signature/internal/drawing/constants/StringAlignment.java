/*
 * Registers three string-alignment constants with Long as the underlying type: Near 0, Center 1
 * and Far 2. The private constructor prevents instances outside the class.
 */
package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.core.render.shared.ms.System.Enum;

/**
 * Specifies the alignment of a string from an origin position.
 */
public final class StringAlignment extends Enum {
    private StringAlignment() {
    }

    static {
        Enum.register(new Enum.PlainEnumInfo(StringAlignment.class, Long.class) {
            {
                addConstant("StringAlignmentNear", 0);
                addConstant("StringAlignmentCenter", 1);
                addConstant("StringAlignmentFar", 2);

            }
        });
    }
}
