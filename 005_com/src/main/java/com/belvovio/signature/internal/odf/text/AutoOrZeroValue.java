/*
 * Turns the keywords auto and 0 into indexes in a static StringIndexTable, and turns indexes back
 * into keywords.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class AutoOrZeroValue
{
    private static final StringIndexTable keywords = new StringIndexTable(1, new String[] { "auto", "0" });

    public static int parse(String value)
    {
        // The text 0 is looked up as a keyword, just like auto, and is not parsed as a number;
        // unknown text yields 0.
        return keywords.containsName(value) ? keywords.indexOf(value) : 0;
    }

    public static String format(int index)
    {
        return keywords.nameAt(index);
    }
}
