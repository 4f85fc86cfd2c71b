/*
 * Translates the chapter numbering names "name", "number" and "number-and-name" to int codes and
 * back. Any other string parses to 0, and format looks a code up with nameAt.
 */
package com.belvovio.signature.internal.odf.text;

public class ChapterNumberingKind {
    private static final com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable table = new com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable(1,
            new String[] { "name", "number", "number-and-name", });

    public static int parse(String str) {
        return table.containsName(str) ? table.indexOf(str) : 0;
    }

    public static String format(int values) {
        return table.nameAt(values);
    }
}
