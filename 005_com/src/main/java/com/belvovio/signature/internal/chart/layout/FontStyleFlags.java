/*
 * Applies fixed per-font style corrections. A static table maps lower-case font names to bits to
 * remove and bits to add, and applyFontFlags rewrites a style value for names found in that table.
 * Null or unknown names return the flags unchanged.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.ms.System.StringComparerBase;

import java.util.Locale;

/**
 * Per-font style corrections. Keys are stored lower-case and names are lower-cased before the
 * ordinal lookup, which means "Arial Black" hits "arial black".
 */
final class FontStyleFlags {
    private static final Dictionary2<String, FontStyleFlags> FLAGS_BY_FONT;

    static {
        FLAGS_BY_FONT = new Dictionary2<String, FontStyleFlags>(StringComparerBase.ordinalComparer());
        FLAGS_BY_FONT.addItem("arial black", new FontStyleFlags(1, 0));
        FLAGS_BY_FONT.addItem("arial narrow bold", new FontStyleFlags(0, 1));
        FLAGS_BY_FONT.addItem("franklin gothic medium", new FontStyleFlags(1, 0));
        FLAGS_BY_FONT.addItem("aharoni", new FontStyleFlags(0, 1));
        FLAGS_BY_FONT.addItem("berlin sans fb demi", new FontStyleFlags(0, 1));
        FLAGS_BY_FONT.addItem("harlow solid italic", new FontStyleFlags(0, 2));
    }

    /**
     * The result is value | (fontFlags & mask). Example: "Arial Black" with 3 gives 3 & ~1 = 2,
     * and "Harlow Solid Italic" with 1 gives 2 | 1 = 3.
     */
    static int applyFontFlags(String fontName, int fontFlags) {
        if (fontName == null) {
            return fontFlags;
        }

        // The one-element array acts as the out parameter of tryGetValue, and its slot stays null
        // on a miss.
        FontStyleFlags[] flagsHolder = new FontStyleFlags[]{null};
        // Locale.ROOT keeps the lower-casing independent of the default locale.
        FLAGS_BY_FONT.tryGetValue(fontName.toLowerCase(Locale.ROOT), flagsHolder);

        FontStyleFlags flags = flagsHolder[0];
        if (flags != null) {
            return flags.value | (fontFlags & flags.mask);
        }
        return fontFlags;
    }

    private int mask;
    private int value;

    private FontStyleFlags(int removeFlags, int addFlags) {
        mask = ~removeFlags;
        value = addFlags;
    }
}
