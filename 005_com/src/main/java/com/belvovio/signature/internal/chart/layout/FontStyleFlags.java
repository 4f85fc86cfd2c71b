package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.ms.System.StringComparerBase;

/**
 * Per-font style corrections. Keys match ordinally and so case-sensitively, which means "Arial
 * Black" does not hit "arial black".
 */
final class FontStyleFlags {
    private static final Dictionary2<String, FontStyleFlags> FLAGS_BY_FONT;

    static {
        FLAGS_BY_FONT = new Dictionary2<String, FontStyleFlags>(StringComparerBase.ordinalComparer());
        FLAGS_BY_FONT.addItem("arial black", new FontStyleFlags(1, 0));
        FLAGS_BY_FONT.addItem("arial narrow bold", new FontStyleFlags(0, 1));
        FLAGS_BY_FONT.addItem("franklin gothic medium", new FontStyleFlags(1, 0));
        FLAGS_BY_FONT.addItem("aharoni", new FontStyleFlags(0, 1));
        FLAGS_BY_FONT.addItem("Berlin Sans FB Demi", new FontStyleFlags(0, 1));
        FLAGS_BY_FONT.addItem("Harlow Solid Italic", new FontStyleFlags(0, 2));
    }

    static int applyFontFlags(String fontName, int fontFlags) {
        if (fontName == null) {
            return fontFlags;
        }

        FontStyleFlags[] flagsHolder = new FontStyleFlags[]{null};
        FLAGS_BY_FONT.tryGetValue(fontName, flagsHolder);

        FontStyleFlags flags = flagsHolder[0];
        if (flags != null) {
            // Clears the removed bits, then sets the added ones. For "arial black" and flags 3: 0
            // | (3 & ~1) = 2.
            return flags.value | (fontFlags & flags.mask);
        }
        return fontFlags;
    }

    private int mask;
    private int value;

    /**
     * The mask keeps every bit except removeFlags.
     */
    private FontStyleFlags(int removeFlags, int addFlags) {
        mask = ~removeFlags;
        value = addFlags;
    }
}
