/*
 * Turns the fill-rule keywords nonzero and evenodd into indexes in a static StringIndexTable, and
 * turns indexes back into keywords.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class FillRule
{
    private static final StringIndexTable keywords = new StringIndexTable(1, new String[] { "nonzero", "evenodd" });

    public static int parse(String value)
    {
        // Unknown text yields 0 instead of an index.
        return keywords.containsName(value) ? keywords.indexOf(value) : 0;
    }

    public static String format(int index)
    {
        return keywords.nameAt(index);
    }
}
