/*
 * Converts a numeric font weight into the text written in SVG, using the weight itself as the case
 * label.
 */
package com.belvovio.signature.internal.core.engine.svg.impl.fonts;

import com.belvovio.signature.internal.core.engine.svg.impl.lookup.NameTable;

public class FontWeight
{
    private static final NameTable values = new NameTable("100", "200", "300", "lighter", "normal", "400", "500", "bolder", "600", "bold", "700", "800", "900");
    
    public static String nameOf(int value)
    {
        switch (value)
        {
            case 100:
                return "100";
            case 200:
                return "200";
            case 300:
                return "300";
            // 400 prints as normal and 700 as bold; the other hundreds print as their digits.
            case 400:
                return "normal";
            case 500:
                return "500";
            // 399 and 401, one below and one above 400, select the keywords lighter and bolder.
            case 399:
                return "lighter";
            case 401:
                return "bolder";
            case 600:
                return "600";
            case 700:
                return "bold";
            case 800:
                return "800";
            case 900:
                return "900";
            // Unlisted values such as 0 or 450 print as normal.
            default:
                return "normal";
        }
    }
}
