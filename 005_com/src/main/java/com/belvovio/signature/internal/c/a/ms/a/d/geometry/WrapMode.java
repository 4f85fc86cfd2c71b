/*
 * At class initialization, registers five named constants, Tile through Clamp with the values 0 to
 * 4, as a simple enum of Integer with EnumBase. The class declares nothing else.
 */
package com.belvovio.signature.internal.c.a.ms.a.d.geometry;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;

public final class WrapMode {
    static {
        EnumBase.SimpleEnum se = new EnumBase.SimpleEnum(WrapMode.class, Integer.class) {
            {
                addConstant("Tile", 0L);
                addConstant("TileFlipX", 1L);
                addConstant("TileFlipY", 2L);
                addConstant("TileFlipXY", 3L);
                addConstant("Clamp", 4L);
            }
        };
        EnumBase.register(se);
    }
}
