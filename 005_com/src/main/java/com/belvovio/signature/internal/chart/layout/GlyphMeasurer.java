/*
 * Maps characters to glyphs of one font through a CharacterMap and measures a character's box at a
 * given font size, scaled by the font's getDescent() value.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.font.CharacterMap;
import com.belvovio.signature.internal.font.FontInfo;
import com.belvovio.signature.internal.font.GlyphPathBuilder;

class GlyphMeasurer {
    private FontInfo font;
    private CharacterMap charMapper;
    public Dictionary2<Integer, GlyphPathBuilder> glyphCache;

    public GlyphMeasurer(FontInfo font) {
        this.font = font;
        charMapper = new CharacterMap(font, false);
    }

    public final void feedText(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            charMapper.getGlyphIndex(c);
        }
    }

    public final GlyphPathBuilder getGlyph(char chr) {
        int index = charMapper.getGlyphIndex(chr);
        // The glyph map is rebuilt from charMapper on every call and stored in the public
        // glyphCache, replacing the previous map.
        glyphCache = charMapper.buildGlyphMap();
        return glyphCache.get_Item(index);
    }

    public final SizeF measureChar(char chr, float fontSize) {
        GlyphPathBuilder builder = getGlyph(chr);
        // Example: a cell-plus-pixel X sum of 500 at size 12 with getDescent() 1000 gives a width
        // of 6; a Y sum of 1000 gives 12 plus 1.2, a height of 13.2.
        return new SizeF((builder.getCellX() + builder.getPixelX()) * fontSize / font.getDescent(), (builder.getCellY() + builder.getPixelY()) * fontSize / font.getDescent() + fontSize / 10);
    }
}
