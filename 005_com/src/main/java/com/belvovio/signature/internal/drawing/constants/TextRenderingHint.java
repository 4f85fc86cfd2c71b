/*
 * Registers six text-rendering-hint constants with Byte as the underlying type, numbered 0 through
 * 5 in declaration order. TextRenderingHintSystemDefault is 0, and
 * TextRenderingHintClearTypeGridFit is the highest at 5. The private constructor prevents
 * instances outside the class.
 */
package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.core.render.shared.ms.System.Enum;

/**
 * Defines the kind of rendering that will be performed on the text
 */
public final class TextRenderingHint extends Enum {
    private TextRenderingHint() {
    }

    static {
        Enum.register(new Enum.PlainEnumInfo(TextRenderingHint.class, Byte.class) {
            {
                addConstant("TextRenderingHintSystemDefault", 0);
                addConstant("TextRenderingHintSingleBitPerPixelGridFit", 1);
                addConstant("TextRenderingHintSingleBitPerPixel", 2);
                addConstant("TextRenderingHintAntialiasGridFit", 3);
                addConstant("TextRenderingHintAntialias", 4);
                addConstant("TextRenderingHintClearTypeGridFit", 5);

            }
        });
    }
}
