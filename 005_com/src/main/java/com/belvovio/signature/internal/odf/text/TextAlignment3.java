/*
 * Turns the keywords left, center, right, distribute-letter and distribute-space into indexes in a
 * static StringIndexTable, and turns indexes back into keywords.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TextAlignment3
{
    private static final StringIndexTable keywords = new StringIndexTable(1, new String[] { "left", "center", "right", "distribute-letter", "distribute-space" });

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
