/*
 * Maps integer codes 0 to 10 to font-stretch keywords, ordered from ultra-condensed through
 * ultra-expanded, followed by initial and inherit.
 */
package com.belvovio.signature.internal.core.engine.svg.impl.fonts;

import com.belvovio.signature.internal.core.engine.svg.impl.lookup.NameTable;

public class FontStretch
{
    private static final NameTable values = new NameTable("ultra-condensed", "extra-condensed", "condensed", "semi-condensed", "normal",
            "semi-expanded", "expanded", "extra-expanded", "ultra-expanded", "initial", "inherit");
    
    public static String nameOf(int value)
    {
        switch (value)
        {
            case 0:
                return "ultra-condensed";
            case 1:
                return "extra-condensed";
            case 2:
                return "condensed";
            case 3:
                return "semi-condensed";
            // Code 4 and the default branch both give normal.
            case 4:
                return "normal";
            case 5:
                return "semi-expanded";
            case 6:
                return "expanded";
            case 7:
                return "extra-expanded";
            case 8:
                return "ultra-expanded";
            // Codes 9 and 10 give keywords that name no width, placed after the nine width
            // keywords.
            case 9:
                return "initial";
            case 10:
                return "inherit";
            // Negative codes and anything above 10 fall back to normal, the same text that code 4
            // gives.
            default:
                return "normal";
        }
    }
}
