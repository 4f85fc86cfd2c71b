/*
 * Holds one character together with the name of its font and a flag marking that font as a symbol
 * font. The constructor sets all three values, and the getters only read them.
 */
package com.belvovio.signature.internal.fields;

final class CharEntry
{
    private char character;
    private String fontName;
    private boolean symbolFont;
    
    CharEntry(char character, String fontName, boolean symbolFont)
    {
        this.character = character;
        this.fontName = fontName;
        this.symbolFont = symbolFont;
    }
    
    final char getChar()
    {
        return character;
    }
    
    final String getFontName()
    {
        return fontName;
    }
    
    final boolean isSymbolFont()
    {
        return symbolFont;
    }
}
