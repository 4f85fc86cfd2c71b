package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.core.render.shared.ms.System.Enum;

/**
 * Specifies how the source colors are combined with the background colors.
 */
public final class CompositingMode extends Enum {
    private CompositingMode() {
    }

    static {
        // Backed by Byte. Each constant has an explicit value, so reordering lines changes
        // nothing, but renumbering does.
        Enum.register(new Enum.PlainEnumInfo(CompositingMode.class, Byte.class) {
            {
                addConstant("CompositingModeSourceOver", 0);
                addConstant("CompositingModeSourceCopy", 1);

            }
        });
    }
}
