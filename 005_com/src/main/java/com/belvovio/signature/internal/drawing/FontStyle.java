/*
 * Font style flags registered on an Integer base: Regular is 0 and each other style is its own
 * bit, so styles combine by OR.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.environment.TypeMarker;
import com.belvovio.signature.internal.runtime.system.EnumBase;

/**
 * Specifies style information applied to text.
 */
@TypeMarker
public final class FontStyle extends EnumBase {
    static {
        register(new FlagEnumInfo(FontStyle.class, Integer.class) {
                {
                    addConstant("Regular", 0L);
                    addConstant("Bold", 1L);
                    addConstant("Italic", 2L);
                    addConstant("Underline", 4L);
                    addConstant("Strikeout", 8L);
                }
            });
    }

    /**
     * Private so the type only carries registered constants.
     */
    private FontStyle() {
    }
}
