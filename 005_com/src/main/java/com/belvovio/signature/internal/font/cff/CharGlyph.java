/*
 * Immutable record of one character's glyph index and metrics, set once in the constructor and
 * read back through getters.
 */
package com.belvovio.signature.internal.font.cff;

public class CharGlyph {

    private final char charCode;
    private final int glyphIndex;
    private final int advance;
    private final int width;
    
    /**
     * The values are stored exactly as given, with no range checks.
     */
    public CharGlyph(char charCode, int glyphIndex, int advance, int width)
    {
        this.charCode = charCode;
        this.glyphIndex = glyphIndex;
        this.advance = advance;
        this.width = width;
    }

    public final char getCharCode() {
        return charCode;
    }

    public final int getGlyphIndex() {
        return glyphIndex;
    }

    public final int getAdvance() {
        return advance;
    }
}
