/*
 * Immutable value holding a character, integer start and end positions and a glyph index, each set
 * once in the constructor. No range checks are made, so start and end are kept exactly as given.
 */
package com.belvovio.signature.internal.font;

public class CharRange {

    private final char character;
    private final int start;
    private final int end;
    private final int glyphIndex;

    public CharRange(char character, int start, int end, int glyphIndex) {
        this.character = character;
        this.start = start;
        this.end = end;
        this.glyphIndex = glyphIndex;
    }

    public final char getCharacter() {
        return character;
    }

    public final int getStart() {
        return start;
    }

    public final int getEnd() {
        return end;
    }

}
