/*
 * Builds Base font objects from FontDetails and reads metrics from them. The toFont overloads copy
 * name, size, style and character set, and take the unit either from the details or from the
 * caller; a null FontDetails gives null. The metric helpers build a temporary Base, read from it,
 * and dispose it in a finally block, so the font is released even when a read throws.
 */
package com.belvovio.signature.internal.drawing.bridge;

import com.belvovio.signature.internal.drawing.FontDetails;
import com.belvovio.signature.internal.drawing.internal.imaging.Base;
import com.belvovio.signature.internal.drawing.internal.imaging.FontFamily;

public class FontConverter
{
    public static Base toFont(FontDetails font)
    {
        Base result = null;
        if (font != null)
        {
            result = new Base(font.getName(),
                    font.getSize(), font.getStyle(), font.getUnit(), (char) font.getCharacterSet());
        }
        return result;
    }

    /**
     * Gives the same result as toFont(font), by delegating with the details' own unit.
     */
    public static Base toFontDefaultUnit(FontDetails font)
    {
        Base result = null;
        if (font != null)
        {
            result = toFont(font, font.getUnit());
        }
        return result;
    }

    public static Base toFont(FontDetails font, int unit)
    {
        Base result = null;
        if (font != null)
        {
            result = new Base(font.getName(),
                    font.getSize(), font.getStyle(), unit, (char) font.getCharacterSet());
        }
        return result;
    }

    public static float getFontHeight(FontDetails font)
    {
        Base newFont = toFont(font);
        try
        {
            FontFamily family = newFont.getFamily();
            float emHeight = family.getEmHeight(newFont.getStyle());
            float ascent = family.getCellAscent(newFont.getStyle());
            float size = newFont.getSize();
            // Scales the font size by the part of the em square above the baseline. Example: size
            // 12, cell ascent 1854 and em height 2048 give 12 * 1854 / 2048, about 10.86.
            return size * ascent / emHeight;
        }
        finally
        {
            if (newFont != null)
            {
                newFont.dispose();
            }
        }
    }

    public static float getFontSize(FontDetails font)
    {
        Base newFont = toFontDefaultUnit(font);
        try
        {
            // Returns the size stored in the Base built with the details' own unit.
            return newFont.getSize();
        }
        finally
        {
            newFont.dispose();
        }
    }
}
