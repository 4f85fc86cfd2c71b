/*
 * Registers an enum type backed by Integer, with constants Serif, SansSerif and Monospace set to
 * 0, 1 and 2 when the class initializes.
 */
package com.belvovio.signature.internal.thirdparty.graphics.engine.imaging.fonts;

import com.belvovio.signature.internal.thirdparty.graphics.engine.ms.System.Enum;

/**
 * Enumeration of available font families
 */
public final class GenericFontFamily extends Enum {
    static {
        register(new PlainEnumInfo(GenericFontFamily.class, Integer.class) {{
            addConstant("Serif", 0L);
            addConstant("SansSerif", 1L);
            addConstant("Monospace", 2L);
        }});
    }
}
