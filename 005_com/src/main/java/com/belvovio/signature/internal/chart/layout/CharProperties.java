/*
 * Records the properties of the character under a TextCursor at construction: its character-class
 * type, its bit-1 flag from the bidi data, whether its run's cap type is 1, and whether CharClass
 * reports it unassigned. TextCursor.isWordContinue compares each later character against these
 * stored values to decide where a word ends. The font-based queries read the TextRunKey that only
 * the first constructor sets.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.ms.System.CharClass;

class CharProperties
{
    private final boolean wrapAllowed;
    private TextRunKey font;
    private final boolean isAllCaps;
    private final boolean isWhitespace;
    private final boolean hasSpecialFlag;
    private final byte charType;
    private final char character;

    public CharProperties(TextCursor cursor, TextRunKey font, boolean wrapAllowed)
    {
        if (font == null)
        {
            throw new ArgumentNullException2("fontWrapper");
        }
        this.font = font;

        this.wrapAllowed = wrapAllowed;
        // The flag is read only when the container has bidi level data; without that data it is
        // false.
        hasSpecialFlag = (cursor.getContainer().bidiLevels != null && cursor.hasFlag1());
        charType = cursor.getCharType();
        isAllCaps = (cursor.getRun().getEffectiveFormat().getTextCapType() == 1);
        character = cursor.getChar();
        isWhitespace = CharClass.isUnassigned(character);
    }


    public CharProperties(TextCursor cursor, boolean wrapAllowed)
    {
        this.wrapAllowed = wrapAllowed;
        hasSpecialFlag = cursor.getContainer().bidiLevels != null && cursor.hasFlag1();

        charType = cursor.getCharType();
        isAllCaps = cursor.getRun().getEffectiveFormat().getTextCapType() == 1;
        character = cursor.getChar();
        isWhitespace = CharClass.isUnassigned(character);
    }


    public final boolean isWrapAllowed()
    {
        return wrapAllowed;
    }


    public final boolean isAllCapsText()
    {
        return isAllCaps;
    }


    public final boolean isWhitespaceChar()
    {
        return isWhitespace;
    }


    public final boolean isFontSupported()
    {
        return font.getFontMetrics().getFontData().isAvailable();
    }


    /**
     * Compares the font's charset byte with -78, the key that CharsetEncoder2 maps to
     * windows-1256.
     */
    public final boolean isArabicCharset()
    {
        return font.getCharset() == -78;
    }


    public final byte getCharType()
    {
        return charType;
    }

    public final boolean hasSpecialFlagSet()
    {
        return hasSpecialFlag;
    }
}
