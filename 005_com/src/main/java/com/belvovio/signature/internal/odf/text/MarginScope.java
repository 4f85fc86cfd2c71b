/*
 * Turns thirteen margin-scope keywords, from page through char, into indexes in a static
 * StringIndexTable, and turns indexes back into keywords.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class MarginScope
{
    private static final StringIndexTable keywords = new StringIndexTable(1, new String[] { "page", "page-content", "page-start-margin", "page-end-margin", "frame", "frame-content", "frame-start-margin", "frame-end-margin", "paragraph", "paragraph-content", "paragraph-start-margin", "paragraph-end-margin", "char" });

    public static int parse(String value)
    {
        // Text outside the table, such as a misspelled keyword, yields 0 instead of an index.
        return keywords.containsName(value) ? keywords.indexOf(value) : 0;
    }

    public static String format(int index)
    {
        return keywords.nameAt(index);
    }
}
