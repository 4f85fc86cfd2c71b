/*
 * Maps colour-mode names to integer codes and back through one shared StringIndexTable, and both
 * package-private methods delegate to it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ColorMode
{
    /**
     * Unlike most sibling lookups, this has no containsName guard, so an unknown name yields
     * whatever indexOf returns rather than 0.
     */
    static int parseName(String name)
    {
        return LOOKUP.indexOf(name);
    }

    static String formatName(int value)
    {
        return LOOKUP.nameAt(value);
    }

    private static final StringIndexTable LOOKUP = new StringIndexTable(1, new String[] { "color", "auto", "grayScale",
            "lightGrayScale", "inverseGray", "grayOutline", "highContrast", "black", "white", "hide", "undrawn",
            "blackTextAndLines" });
}
