/*
 * Registers three Short-backed flag constants in a static initializer; the private constructor
 * keeps the class from being instantiated.
 */
package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public final class ShortCodes extends Enum {
    static {
        register(new FlagEnumInfo(ShortCodes.class, Short.class) {
            {
                addConstant("C", 0x00000002L);
                addConstant("R", 0x00000008L);
                addConstant("P", 0x00000016L);
            }
        });
    }

    private ShortCodes() {}
}
