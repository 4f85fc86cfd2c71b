/*
 * Turns the keywords none, line and both into indexes in a static StringIndexTable, and turns
 * indexes back into keywords.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class BorderLineMode
{
    private static final StringIndexTable keywords = new StringIndexTable(1, new String[] { "none", "line", "both" });

    public static int parse(String value)
    {
        // Any text the table does not contain yields 0 instead of an index.
        return keywords.containsName(value) ? keywords.indexOf(value) : 0;
    }

    public static String format(int index)
    {
        return keywords.nameAt(index);
    }
}
