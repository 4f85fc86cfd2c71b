/*
 * Turns the keywords simple and hanging into indexes in a static StringIndexTable, and turns
 * indexes back into keywords.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TextIndentMode
{
    private static final StringIndexTable keywords = new StringIndexTable(1, new String[] { "simple", "hanging" });

    public static int parse(String value)
    {
        // Any text the table does not hold yields 0 instead of an index.
        return keywords.containsName(value) ? keywords.indexOf(value) : 0;
    }

    public static String format(int index)
    {
        return keywords.nameAt(index);
    }
}
