/*
 * Registers five pen-alignment constants with Integer as the underlying type, numbered 0 through 4
 * in declaration order, with PenAlignmentCenter at 0. The private constructor prevents instances
 * outside the class.
 */
package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.core.render.shared.ms.System.Enum;

/**
 * The alignment of a pen in relation to the theoretical, zero-width line.
 */
public final class PenAlignment extends Enum {
    private PenAlignment() {
    }

    static {
        Enum.register(new Enum.PlainEnumInfo(PenAlignment.class, Integer.class) {
            {
                addConstant("PenAlignmentCenter", 0);
                addConstant("PenAlignmentInset", 1);
                addConstant("PenAlignmentLeft", 2);
                addConstant("PenAlignmentOutset", 3);
                addConstant("PenAlignmentRight", 4);

            }
        });
    }
}
