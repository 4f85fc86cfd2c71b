/*
 * Holds one piece of text together with an optional fallback font name; FontRunSplitter leaves the
 * name null for text its assigned font can draw and sets it for each missing character.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

class TextRun6
{
    private String text;

    private String fallbackFontName;

    TextRun6(final String text)
    {
        this(text, null);
    }

    TextRun6(final String text, final String fallbackFontName)
    {
        this.text = text;
        this.fallbackFontName = fallbackFontName;
    }

    final String getText()
    {
        return this.text;
    }

    final String getFallbackFontName()
    {
        return this.fallbackFontName;
    }

    final boolean hasFallbackFont()
    {
        return StringHelper2.hasValue(this.fallbackFontName);
    }
}
