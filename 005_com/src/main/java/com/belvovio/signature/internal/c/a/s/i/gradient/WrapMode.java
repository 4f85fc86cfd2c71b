package com.belvovio.signature.internal.c.a.s.i.gradient;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

/**
 * Specifies how a texture or gradient is tiled when a region larger than the texture or gradient is drawn.
 */
public final class WrapMode extends Enum {

    static {
        Enum.register(new Enum.PlainEnumInfo(WrapMode.class, Integer.class) {
            {

                // Values 1 to 3 act as flip bits: 1 flips X, 2 flips Y, and 3 flips both.
                addConstant("Tile", 0L);
                addConstant("TileFlipX", 1L);
                addConstant("TileFlipY", 2L);
                addConstant("TileFlipXY", 3L);
                addConstant("Clamp", 4L);
            }
        });
    }
}
