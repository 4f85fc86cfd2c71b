/*
 * Tells whether a font can show a given code point, using a table precomputed for every 16-bit
 * value when the map is built. Values at or above 65536 are computed on each call. Code points the
 * font lacks are sent to the font substitution service. One special font name forces code point
 * 160 to be unavailable and to resolve to a fixed replacement font.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.FontInfo;
import com.belvovio.signature.internal.pdf.Options2;

final class FontCharMap
{
    private FontInfo font;
    private boolean[] charAvailable;
    private boolean isSymbolFont;
    
    FontCharMap(final Options2 options2, final String s) {
        this.font = options2.getFontInfo(s, 0);
        this.isSymbolFont = "Symbol".equals(s);
        // Filling all 65536 entries makes construction cost one glyph lookup per code point, but
        // later lookups are plain array reads.
        this.charAvailable = new boolean[65536];
        for (int i = 0; i < 65536; ++i) {
            this.charAvailable[i] = this.computeCharAvailable(i);
        }
    }
    
    final boolean isCharAvailable(final int n) {
        if (n < this.charAvailable.length) {
            return this.charAvailable[n];
        }
        return this.computeCharAvailable(n);
    }
    
    final String resolveFontName(final int n, final Options2 options) {
        if (this.isSymbolFont && n == 160) {
            return "Times New Roman";
        }
        return options.getFontSubstitution().getSubstituteName(this.font, n, false);
    }
    
    private boolean computeCharAvailable(final int n) {
        if (this.isSymbolFont && n == 160) {
            return false;
        }
        // Control ranges 0–31 and 128–159 always count as available without checking glyphs. So
        // does everything when no font info was found. For example, with a null font every n
        // returns true except 160 under the special font name.
        final boolean isControlChar = n >= 0 && n <= 31 || n >= 128 && n <= 159;
        if (!isControlChar && this.font != null && !this.font.getGlyphCache().hasGlyph(n, false)) {
            // symbolic fonts also get a lookup at 0xF000 + n
            final boolean hasSymbolGlyph = this.font.isSymbolic() && n >= 32 && n <= 255 && this.font.getGlyphCache().hasGlyph(n + 61440, false);
            if (!hasSymbolGlyph) {
                return false;
            }
        }
        return true;
    }
}
