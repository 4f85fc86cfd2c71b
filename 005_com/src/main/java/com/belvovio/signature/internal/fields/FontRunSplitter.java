/*
 * Splits text into runs so that characters missing from their assigned font can be drawn with a
 * fallback font. Each code point is classed by script, the class picks one of the character
 * format's four font names, and that font's FontCharMap says whether the code point is available.
 * Offsets of missing code points are collected; each becomes its own piece carrying the font name
 * the map resolves, while the text between them gets a null font. TextRunBuilder2 then merges
 * neighbouring pieces that share a font.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.FontRunList;
import com.belvovio.signature.internal.pdf.CodePointIterable;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.Options2;

final class FontRunSplitter
{
    private Options2 fontSource;

    /**
     * One FontCharMap per font name, shared by every class that names the same font.
     */
    private Options resolverCache;

    private static int[] EMPTY_INDEXES;

    FontRunSplitter(final Options2 fontSource)
    {
        this.resolverCache = new Options(false);
        this.fontSource = fontSource;
    }

    final TextRun6[] splitByFont(final String text, final CharacterFormat characterContext)
    {
        // The scan starts with class 3's map and only looks up a new map when the class changes.
        int charClass = 3;
        FontCharMap charMap = this.getResolver(3, characterContext);
        FontRunList list = null;
        final CodePointIterable codePointIterator = new CodePointIterable(text);
        while (codePointIterator.hasNext())
        {
            final int nextCodePoint = codePointIterator.nextCodePoint();
            final int nextClass;
            if ((nextClass = getCharClass(nextCodePoint)) != charClass)
            {
                charMap = this.getResolver(nextClass, characterContext);
                charClass = nextClass;
            }
            if (!charMap.isCharAvailable(nextCodePoint))
            {
                if (list == null)
                {
                    list = new FontRunList();
                }
                // This offset, read after nextCodePoint, is used below as the start of the missing
                // code point.
                list.add(codePointIterator.getOffset());
            }
        }
        final int[] breakIndexes = (list == null) ? FontRunSplitter.EMPTY_INDEXES : list.toIndexArray();
        // With no missing code points the whole text comes back as one run with no fallback font.
        if (breakIndexes.length == 0)
        {
            return new TextRun6[]
                { new TextRun6(text) };
        }
        final TextRunBuilder2 builder = new TextRunBuilder2();
        int startOffset = 0;
        for (int length = breakIndexes.length, i = 0; i < length; ++i)
        {
            final int breakIndex;
            if ((breakIndex = breakIndexes[i]) > startOffset)
            {
                // Despite its name this is the length of the available text before the break.
                final int endOffset = breakIndex - startOffset;
                builder.appendText(text.substring(startOffset, startOffset + endOffset), null);
            }
            // Example: in "aXb" with only X missing, the breaks are [1]; "a" is added with a null
            // font, "X" with its fallback, startOffset becomes 2, and "b" is added after the loop.
            final int codePointAt = Adapters.codePointAt(text, breakIndex);
            final FontCharMap resolver;
            final String resolveFontName = (resolver = this.getResolver(getCharClass(codePointAt), characterContext)).resolveFontName(codePointAt, this.fontSource);
            final String chars = Adapters.toChars(codePointAt);
            builder.appendText(chars, resolveFontName);
            // Advancing by the char count steps over both halves of a surrogate pair.
            startOffset = breakIndex + chars.length();
        }
        if (startOffset < text.length())
        {
            builder.appendText(text.substring(startOffset), null);
        }
        return builder.getRuns();
    }

    private static int getCharClass(final int codePoint)
    {
        // Code points above 65535 cannot be passed as a single char, so they fall to class 0,
        // which uses the other-font name.
        if (codePoint <= 65535)
        {
            return FieldCleaner.getScriptType((char) codePoint);
        }
        return 0;
    }

    private FontCharMap getResolver(final int charClass, final CharacterFormat characterContext)
    {
        String nameOther;
        // Classes 0 and any unknown value use the other name; class 1 uses the far-east name, 2
        // the bi name and 3 the ASCII name.
        switch (charClass)
        {
            case 0:
            {
                nameOther = characterContext.getNameOther();
                break;
            }
            case 1:
            {
                nameOther = characterContext.getNameFarEast();
                break;
            }
            case 2:
            {
                nameOther = characterContext.getNameBi();
                break;
            }
            case 3:
            {
                nameOther = characterContext.getNameAscii();
                break;
            }
            default:
            {
                nameOther = characterContext.getNameOther();
                break;
            }
        }
        final String fontName = nameOther;
        final FontCharMap value;
        FontCharMap charMap = value = (FontCharMap) this.resolverCache.get(fontName);
        if (value == null)
        {
            charMap = new FontCharMap(this.fontSource, fontName);
            this.resolverCache.add(fontName, charMap);
        }
        return charMap;
    }

    static
    {
        FontRunSplitter.EMPTY_INDEXES = new int[0];
    }
}
