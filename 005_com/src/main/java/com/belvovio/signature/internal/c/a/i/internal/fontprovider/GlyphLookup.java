/*
 * Finds glyph descriptions by character, with an optional second try under a related code and a
 * last-resort glyph when nothing matches. addGlyph fills the map keyed by each glyph's char code.
 * findGlyph returns null on a miss, while getGlyph and findGlyphByCode fall back to the default
 * glyph, then to the space glyph, and throw when neither exists.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.shaded.library.engine.internal.Exceptions.ArgumentException3;
import com.belvovio.signature.internal.shaded.library.engine.internal.collections.GenericCollection;
import com.belvovio.signature.internal.shaded.library.engine.internal.collections.StringMap;
import com.belvovio.signature.internal.shaded.library.engine.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.support.foundation.FontNames;

public class GlyphLookup {
    private final StringMap glyphsByChar = new StringMap();
    private GlyphInfo defaultGlyph;
    /**
     * When set, a miss in findGlyph is retried once with the code mapped through FontNames.
     */
    private boolean useFallback;

    public GlyphLookup(boolean useFallback) {
        this.useFallback = useFallback;
    }

    public GlyphInfo findGlyph(char charCode) {
        GlyphInfo glyph = (GlyphInfo) this.glyphsByChar.get(TypeHelper.box(Character.valueOf(charCode)));

        if (glyph != null) {
            return glyph;
        }

        if (this.useFallback) {
            // Private-use chars are retried as FontNames.decodeSymbolChar gives them, all others
            // as FontNames.encodePrivateUseChar gives them; the retry is never itself retried.
            if (FontNames.isPrivateUseChar(charCode)) {
                return (GlyphInfo) this.glyphsByChar.get(TypeHelper.box(Character.valueOf(FontNames.decodeSymbolChar(charCode))));
            } else {
                return (GlyphInfo) this.glyphsByChar.get(TypeHelper.box(Character.valueOf(FontNames.encodePrivateUseChar(charCode))));
            }
        }

        return null;
    }

    public void addGlyph(GlyphInfo glyph) {
        // A later glyph with the same char code replaces the earlier one.
        this.glyphsByChar.put(TypeHelper.box(Character.valueOf(glyph.getCharCode())), glyph);
    }

    public GlyphInfo getDefaultGlyph() {
        return this.defaultGlyph;
    }

    public void setDefaultGlyph(GlyphInfo value) {
        this.defaultGlyph = value;
    }

    public GlyphInfo getGlyph(char charCode) {
        GlyphInfo glyph = findGlyph(charCode);

        if (glyph != null) {
            return glyph;
        }

        return getFallbackGlyph();
    }

    public GlyphInfo findGlyphByCode(int glyphIndex) {
        // Linear scan over all stored glyphs; when several share the index, whichever the map
        // yields first is returned.
        for (GlyphInfo glyphInfo : (GenericCollection<GlyphInfo>) this.glyphsByChar.getValues()) {
            if (glyphInfo.getGlyphIndex() == glyphIndex) {
                return glyphInfo;
            }
        }

        return getFallbackGlyph();
    }

    private GlyphInfo getFallbackGlyph() {
        GlyphInfo glyph = this.defaultGlyph;

        if (glyph != null) {
            return glyph;
        }

        // The space lookup goes through findGlyph, so the fallback retry applies to it as well.
        glyph = findGlyph(' ');

        if (glyph != null) {
            return glyph;
        }

        throw new ArgumentException3("Cannot find a glyph for this character code.");
    }
}
