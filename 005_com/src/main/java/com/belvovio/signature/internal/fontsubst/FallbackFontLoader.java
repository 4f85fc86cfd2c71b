/*
 * Finds a fallback font for one of three kinds by asking FontLocator for each name in that kind's
 * list, in order, and keeps the result in a static map keyed by the kind number. getFont searches
 * through findFont only on the first request for a key; the three name arrays set the search
 * order.
 */
package com.belvovio.signature.internal.fontsubst;

import com.belvovio.signature.internal.core.common.base.lib.fonts.FormatException2;

import java.util.HashMap;

public class FallbackFontLoader
{
    /**
     * One entry per kind number asked for so far; a null value means no name in that kind's list
     * was found.
     */
    private static HashMap<Integer, FormatException2> fontCache = new HashMap<Integer, FormatException2>(3);

    private static String[] sansSerifFonts = new String[] {
            "Helvetica", "Helv", "Arial", "MS Sans Serif", "Microsoft Sans Serif", "Pragmatica", "Swiss 721", "Nimbus Sans", "Nimbus Sans L",
            "CNN Sans", "FreeSans", "CG Triumvirate", "Liberation Sans", "Europa Grotesk", "Arial Narrow", "Arial Black"
    };

    private static String[] serifFonts = new String[] {
            "Times New Roman", "Times", "Georgia", "Nimbus Roman", "Times Roman"
    };

    private static String[] monospaceFonts = new String[] {
            "Courier New", "Courier", "Courier New Baltic", "Courier New CE", "Courier New Cyr", "Courier New Greek", "Courier New Tur",
            "Courier Final Draft", "Dark Courier", "Courier 10 Pitch BT", "Courier Prime", "Nimbus Mono L", "Nimbus Mono", "FreeMono", "Liberation Mono"
    };

    /**
      Returns the fallback font for the given kind (0 serif, 1 sans serif, otherwise monospace).
      The result is cached, also when no font was found.
     */
    public static FormatException2 getFont(int fontSign)
    {
        // containsKey is used rather than a null test on get, so a stored null counts as already
        // searched. Any number other than 0 or 1 gets its own key, so 2 and 7 each search the
        // monospace list once.
        if (!fontCache.containsKey(fontSign))
        {
            FormatException2 font = findFont(fontSign);
            fontCache.put(fontSign, font);
        }

        return fontCache.get(fontSign);
    }

    private static FormatException2 findFont(int fontSign)
    {
        FormatException2 plainFont = null;
        switch (fontSign)
        {
        case 0:
            // The first name found wins: if "Times New Roman" is missing but "Times" is found, the
            // loop stops at "Times". If every name is missing, plainFont stays null.
            for (String name : serifFonts)
            {
                plainFont = FontLocator.locate(name);
                if (null != plainFont)
                {
                    break;
                }
            }

            return plainFont;
        case 1:
            for (String name : sansSerifFonts)
            {
                plainFont = FontLocator.locate(name);
                if (null != plainFont)
                {
                    break;
                }
            }

            return plainFont;
        default:
            for (String name : monospaceFonts)
            {
                plainFont = FontLocator.locate(name);
                if (null != plainFont)
                {
                    break;
                }
            }

            return plainFont;
        }
    }
}
