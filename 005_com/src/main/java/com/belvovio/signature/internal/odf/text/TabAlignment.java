/*
 * Turns seven tab keywords, from left through from-inside, into indexes in a static
 * StringIndexTable, and turns indexes back into keywords.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TabAlignment
{
    private static final StringIndexTable keywords = new StringIndexTable(1, new String[] { "left", "center", "right", "from-left", "inside", "outside", "from-inside" });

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
