/*
 * Describes one text run's font. The requested name, direction, size, style, scale and bold flag
 * form its identity, while the metrics, the glyph source and a derived line height support
 * rendering. When useFont is set, methods scan text against the font's glyph map, with a
 * private-use fallback for characters encoded byte by byte, and ask a FontResolver for fallback
 * font names. When useFont is clear, skipSupported reports the whole range and indexOfUnsupported
 * returns 0. The key disposes its glyph source when it is finalized.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.font.CharRange;
import com.belvovio.signature.internal.font.FontInfo;
import com.belvovio.signature.internal.font.GlyphMap;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.engine.helpers.SkippableChars;
import com.belvovio.signature.internal.c.a.s.i.matrix.TextMetrics;
import com.belvovio.signature.internal.chart.layout.engine.utils.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class TextRunKey {
    private byte direction = 1;

    private final TextMetrics fontMetrics;
    private final FontSpec glyphSource;
    private final String fontName;
    private final int size;
    private final int style;
    private final float scale;
    private final boolean bold;
    /**
     * Stays NaN unless useFont is set.
     */
    private float lineHeight = Float.NaN;
    private final boolean italic;
    private boolean useFont;

    public TextRunKey(String name, byte direction, int size, float scale, int style, boolean bold, boolean useFont, TextMetrics fontMetrics, FontSpec glyphSource, boolean italic) {
        this.scale = scale;
        this.direction = direction;
        this.style = style;
        this.fontName = name;
        this.size = size;
        this.bold = bold;
        this.useFont = useFont;
        this.fontMetrics = fontMetrics;
        this.italic = italic;

        // fontMetrics must be non-null when useFont is set. A zero space factor falls back to 1.1
        // times the scaled getYMinOffset() divided by the scaled getXMinOffset(); for example, 0.2
        // and 0.5 give 220 / 500 = 0.44.
        if (this.useFont) {
            lineHeight = this.fontMetrics.getSpaceFactor();
            if (lineHeight == 0) {
                FontInfo font = this.fontMetrics.getFont();
                float overlineThickness = 1000 * font.getXMinOffset();
                float underlinePosition = 1000 * font.getYMinOffset();
                lineHeight = (underlinePosition + underlinePosition * 0.1f) / overlineThickness;
            }
        }

        this.glyphSource = glyphSource;
    }

    public final int indexOfUnsupported(String text, int initialIndex, int length) {
        if (!useFont) {
            return 0;
        }
        int limit = initialIndex + length;
        int index = initialIndex;

        while (index < limit) {
            if (text.charAt(index) > 31) {
                char currentChar = text.charAt(index);

                if (SkippableChars.chars.containsItem(currentChar)) {
                    index++;
                    continue;
                }

                if (fontMetrics.getFont().getGlyphMap().findGlyph(currentChar) == null && !canFallback(currentChar)) {
                    break;
                }
            }
            index++;
        }
        return index;
    }

    /**
     * Unlike indexOfUnsupported, this does not consult SkippableChars or the private-use fallback,
     * and without useFont the whole range counts as supported.
     */
    public final int skipSupported(String text, int initialIndex, int length) {
        if (!useFont) {
            return initialIndex + length;
        }
        int limit = initialIndex + length;
        int index = initialIndex;
        GlyphMap glyphMap = fontMetrics.getFont().getGlyphMap();

        // Stops at the first printable character that the font has no glyph for
        while (index < limit) {
            if (text.charAt(index) > 31) {
                if (glyphMap.findGlyph(text.charAt(index)) == null) {
                    break;
                }
            }
            index++;
        }
        return index;
    }

    /**
     * Returns the resolver's fallback font names unchanged. With useFont it passes the glyph
     * source's character set and the font's table data; otherwise it passes the direction and the
     * iterator's font data.
     */
    public final String[] renderChar(FontResolver resolver, char currentChar, ScanIterator iterator) {
        String[] fallbackFonts;
        if (useFont) {
            fallbackFonts = resolver.getFallbackFonts(
                    currentChar,
                    glyphSource.getCharSet(),
                    iterator.getCodePage(),
                    fontMetrics.getFont().getTableData(),
                    iterator.getSourceRun().getLanguage().getLanguageId());
        } else {
            fallbackFonts = resolver.getFallbackFonts(
                    currentChar,
                    direction,
                    iterator.getCodePage(),
                    iterator.getFontData(),
                    iterator.getSourceRun().getLanguage().getLanguageId());
        }

        return fallbackFonts;
    }

    /**
     * Identity ignores the metrics, glyph source, useFont, italic flag and line height, and scale
     * is compared with ArrayHelper.floatEquals.
     */
    public final boolean sameKey(TextRunKey other) {
        return sameKeyFields(other, fontName, direction, size, style, scale, bold);
    }

    @Override
    public boolean equals(Object obj) {
        return this.sameKey(TypeHelper.cast(obj, TextRunKey.class));
    }

    public static boolean sameKeyFields(TextRunKey key, String name, byte direction, int size, int style, float scale, boolean bold) {
        // A null key compares unequal.
        return key != null && StringUtils.equalsNullSafe(key.fontName, name) && key.direction == direction && key.size == size && key.style == style && key.bold == bold && ArrayHelper.floatEquals(key.scale, scale);
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals whatever fields it compares, and hashed
        // collections then fall back to equals for every key.
        return 23454;
    }

    /**
     * The key owns its glyph source and releases it here.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            if (glyphSource != null) {
                glyphSource.dispose();
            }
        } finally {
            super.finalize();
        }
    }

    public final FontSpec getGlyphSource() {
        return glyphSource;
    }

    public final TextMetrics getFontMetrics() {
        return fontMetrics;
    }

    /**
     * With useFont the glyph source's style is returned; otherwise the stored style is returned.
     */
    public final int getHeight() {
        return useFont ? glyphSource.getStyle() : style;
    }

    public final boolean isUseFont() {
        return useFont;
    }

    public final float getLineHeight() {
        return lineHeight;
    }

    public final boolean isItalic() {
        return italic;
    }

    public final float getScale() {
        return scale;
    }

    public final byte getDirection() {
        return direction;
    }

    /**
     * Requires a header table. The character is encoded with the run's direction, and each byte b
     * must have a glyph at 0xF000 + b, 0xF100 + b or 0xF200 + b; for example, byte 0x41 checks
     * U+F041, U+F141 and U+F241.
     */
    private boolean canFallback(char currentChar) {
        if (!fontMetrics.getFont().hasHeaderTable()) {
            return false;
        }
        byte[] bytes = CharsetEncoder2.encode(currentChar, direction);
        GlyphMap glyphMap = fontMetrics.getFont().getGlyphMap();

        // Each encoded byte must be present in one of the private use ranges
        for (byte currentByte : bytes) {
            if ((currentByte & 0xFF) > 255) {
                return false;
            }

            CharRange range = glyphMap.findGlyph((char) (0xF000 + (currentByte & 0xFF)));
            if (range == null) {
                range = glyphMap.findGlyph((char) (0xF100 + (currentByte & 0xFF)));
            }
            if (range == null) {
                range = glyphMap.findGlyph((char) (0xF200 + (currentByte & 0xFF)));
            }
            if (range == null) {
                return false;
            }
        }
        return true;
    }
}
