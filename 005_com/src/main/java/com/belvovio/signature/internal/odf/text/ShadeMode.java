/*
 * Converts the shade words flat, phong, gouraud and draft to int codes and back. Unrecognised text
 * parses to 0, which PlotAreaElement treats as unset and does not write.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ShadeMode
{
    private final static StringIndexTable enumValues = new StringIndexTable(1,
        new String[]
    {
        "flat",
        "phong",
        "gouraud",
        "draft"
    });

    public static int parseShadeMode(String input)
    {
        return enumValues.containsName(input) ? enumValues.indexOf(input) : 0;
    }

    public static String formatShadeMode(int value)
    {
        return enumValues.nameAt(value);
    }
}
