/*
 * Registers six combine-mode codes, 0 through 5, with Byte as the backing type, so every value
 * fits in one signed byte. The private constructor blocks instances.
 */
package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public final class CombineModes extends Enum {
    static {
        register(new PlainEnumInfo(CombineModes.class, Byte.class) {
            {
                addConstant("CombineModeReplace", 0L);
                addConstant("CombineModeIntersect", 1L);
                addConstant("CombineModeUnion", 2L);
                addConstant("CombineModeXor", 3L);
                addConstant("CombineModeExclude", 4L);
                addConstant("CombineModeComplement", 5L);
            }
        });
    }

    private CombineModes() {}
}
