/*
 * Turns a family name, size and style into TextMetrics. createTextMetrics passes a null fallback,
 * and the font comes from resolveFont, which by default calls the subclass's findFont.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.c.a.s.i.matrix.TextMetrics;

public abstract class FontResolver2
{

    public abstract FontInfo findFont(String familyName, int style);

    public final TextMetrics createTextMetrics(String familyName, float size, int style)
    {
        return createTextMetricsWithFallback(familyName, size, style, null);
    }

    public final TextMetrics createTextMetricsWithFallback(String familyName, float size, int style, String fallbackName)
    {
        return new TextMetrics(size, style, resolveFont(familyName, style, fallbackName));
    }

    /**
     * The base version ignores fallbackName.
     */
    public FontInfo resolveFont(String familyName, int style, String fallbackName)
    {
        return findFont(familyName, style);
    }

}
