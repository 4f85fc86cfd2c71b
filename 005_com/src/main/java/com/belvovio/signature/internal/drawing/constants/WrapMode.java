package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.core.render.shared.ms.System.Enum;

/**
 * Specifies how a texture is tiled when a shape is filled that is larger
 * than the texture.
 */
public final class WrapMode extends Enum {
    private WrapMode() {
    }

    static {
        // Backed by Long and registered as a plain enum, not flags.
        Enum.register(new Enum.PlainEnumInfo(WrapMode.class, Long.class) {
            {
                addConstant("WrapModeTile", 0);
                addConstant("WrapModeTileFlipX", 1);
                addConstant("WrapModeTileFlipY", 2);
                // FlipXY is 3, equal to FlipX | FlipY (1 | 2), but it is registered as its own
                // constant.
                addConstant("WrapModeTileFlipXY", 3);
                addConstant("WrapModeClamp", 4);

            }
        });
    }
}
