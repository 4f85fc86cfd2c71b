/*
 * Registers two Integer-backed version codes, 1 and 2, in a static initializer; the private
 * constructor keeps the class from being instantiated.
 */
package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public final class GraphicsVersions extends Enum {
    static {
        register(new PlainEnumInfo(GraphicsVersions.class, Integer.class) {
            {
                addConstant("GraphicsVersion1", 0x00000001);
                addConstant("GraphicsVersion1_1", 0x00000002);
            }
        });
    }

    private GraphicsVersions() {}
}
