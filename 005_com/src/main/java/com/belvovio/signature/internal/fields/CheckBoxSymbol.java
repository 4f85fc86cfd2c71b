/*
 * Describes a check-box glyph as a font name plus a character code, with two shared instances for
 * the checked and unchecked box.
 */
package com.belvovio.signature.internal.fields;

final class CheckBoxSymbol implements Cloneable
{
    /**
     * These shared defaults use the same font and differ only in character code; copy() gives a
     * separate instance.
     */
    static CheckBoxSymbol checkedSymbol = new CheckBoxSymbol("MS Gothic", (int)0x2612);
    static CheckBoxSymbol uncheckedSymbol = new CheckBoxSymbol("MS Gothic", (int)0x2610);
	private String fontName;
    private int charCode;

    CheckBoxSymbol(String fontName, int charCode)
    {
        this.fontName = fontName;
        this.charCode = charCode;
    }

    /**
     * Shallow clone: the fields are a string and an int, so the copy shares nothing that can be
     * changed.
     */
    final CheckBoxSymbol copy()
    {
        return (CheckBoxSymbol)this.memberwiseClone();
    }

    final String getFontName()
    {
        return this.fontName;
    }

    final int getCharCode()
    {
        return this.charCode;
    }

    private Object memberwiseClone()
    {
    	try {
			return this.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
    }
}
