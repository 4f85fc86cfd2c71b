package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.environment.TypeMarker;
import com.belvovio.signature.internal.runtime.system.EnumBase;

/// <summary>
/// Specifies the display and layout information for text strings.
/// </summary>
@TypeMarker
public final class StringFormatFlags extends EnumBase {
    static {
        // Flag enum with Integer backing: every constant is a single bit, so values can be
        // combined with bitwise OR.
        register(new FlagEnumInfo(StringFormatFlags.class, Integer.class) {
            {
                // Specifies that text is right to left.
                addConstant("DirectionRightToLeft", 0x00000001L);
                // Specifies that text is vertical.
                addConstant("DirectionVertical", 0x00000002L);
                // The bit values are not contiguous; the gaps are unassigned here.
                addConstant("FitBlackBox", 0x00000004L);
                addConstant("DisplayFormatControl", 0x00000020L);
                addConstant("NoFontFallback", 0x00000400L);
                // Specifies that trailing spaces should be measured.
                addConstant("MeasureTrailingSpaces", 0x00000800L);
                addConstant("NoWrap", 0x00001000L);
                addConstant("LineLimit", 0x00002000L);
                addConstant("NoClip", 0x00004000L);
            }
        });
    }

    /**
     * Private so no instances exist; only the registered constants are used.
     */
    private StringFormatFlags() {
    }
}
