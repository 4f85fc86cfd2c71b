/*
 * Maps the font style names "normal", "italic" and "oblique" to int codes and back with nameAt;
 * parse returns 0 for any string the table lacks.
 */
package com.belvovio.signature.internal.odf.text;

public class FontStyleKind {
    private static final com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable table = new com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable(1,
            new String[] { "normal", "italic", "oblique", });

    public static int parse(String str) {
        return table.containsName(str) ? table.indexOf(str) : 0;
    }

    public static String format(int values) {
        return table.nameAt(values);
    }
}
