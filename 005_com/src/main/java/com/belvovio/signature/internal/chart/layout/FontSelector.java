/*
 * Turns a requested font name and style into a TextRunKey, or into null when no usable font is
 * found. select first resolves a FontInfo by trying the exact name, then an "Arial Narrow"
 * substitute, then a " Unicode" variant. It then builds text metrics, may clear style bit 0, and
 * creates the glyph source from the possibly substituted name and style. The substitutions
 * overwrite fontName and fontStyle, so a later call on the same instance starts from those values.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.font.FontInfo;
import com.belvovio.signature.internal.font.FontProvider;
import com.belvovio.signature.internal.font.SystemFontResolver;
import com.belvovio.signature.internal.c.a.s.i.matrix.TextMetrics;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class FontSelector {
    private String fontName;

    private int fontStyle;
    private boolean fallbackApplied;

    public FontSelector(String name, int style) {
        this.fontName = name;
        this.fontStyle = style;
    }

    /**
     * With original set, fonts come from the system resolver and a key is returned whenever a font
     * was resolved, even without a matching glyph source. Otherwise fonts come from the provider,
     * and the glyph source's family must be one that the font has.
     */
    public final TextRunKey select(FontProvider provider, boolean isBold, float fontScale, byte direction, int fontSize, boolean original) {
        // The key keeps the requested name and style, not the substituted ones
        int requestedStyle = this.fontStyle;
        String requestedName = this.fontName;

        FontInfo font = resolveFontInfo(provider, original);
        if (font == null) {
            return null;
        }

        TextMetrics fontMetrics = createMetrics(font, isBold, fontScale);
        if (fontMetrics == null && !original) {
            return null;
        }

        adjustStyle(font);
        FontSpec glyphSource = provider.createFont(this.fontName, fontScale, this.fontStyle);
        // && binds tighter than ||, so original alone is enough to build the key.
        if (glyphSource != null && font.hasFamilyName(glyphSource.getFamily().getFamilyName()) || original) {
            return new TextRunKey(requestedName, direction, fontSize, fontScale, requestedStyle, isBold, !original, fontMetrics, glyphSource, fallbackApplied);
        }

        return null;
    }

    /**
     * Example: if "Arial Narrow Bold" is not found, it is retried as "Arial Narrow" with style bit
     * 0 set, and if "Tahoma" is not found, it is retried as "Tahoma Unicode". A null name is
     * treated as empty.
     */
    private FontInfo resolveFontInfo(FontProvider provider, boolean original) {
        if (fontName == null) {
            fontName = "";
        }

        FontInfo font = lookupFont(provider, original, fontName, fontStyle);
        if (font != null) {
            return font;
        }

        if ("arial narrow bold".equals(StringUtils.toLower(fontName))) {
            font = lookupFont(provider, original, "Arial Narrow", fontStyle | 1);
            if (font != null) {
                fontName = "Arial Narrow";
                fontStyle = fontStyle | 1;
                return font;
            }
        }

        if (!StringUtils.endsWith(StringUtils.toLower(fontName), "unicode")) {
            font = lookupFont(provider, original, StringUtils.concatAll(fontName, " Unicode"), fontStyle);
            if (font != null) {
                fontName = StringUtils.concat(fontName, " Unicode");
                return font;
            }
        }
        return null;
    }

    private FontInfo lookupFont(FontProvider provider, boolean original, String name, int style) {
        return original
                ? SystemFontResolver.getInstance().resolveFont(name, style, null)
                : provider.findFont(name, style);
    }

    /**
     * Size is scaled by 4/3, so a scale of 12 gives 16; the last argument is 2 for bold and 1
     * otherwise.
     */
    private TextMetrics createMetrics(FontInfo font, boolean isBold, float fontScale) {
        return new TextMetrics(
                fontScale * 4.0F / 3.0F,
                fontStyle,
                font,
                isBold ? 2 : 1);
    }

    /**
     * Clears bit 0 of fontStyle and records fallbackApplied only when bit 0 is set in fontStyle
     * and clear in the font's getAscent() value; the XOR test yields exactly that combination.
     */
    private void adjustStyle(FontInfo font) {
        boolean fontIsBold = ((font.getAscent() ^ fontStyle) & 3 & 1) == 1;
        boolean styleIsBold = (fontStyle & 1) == 1;

        if (fontIsBold && styleIsBold) {
            fallbackApplied = true;
            fontStyle &= ~1;
        }
    }
}
