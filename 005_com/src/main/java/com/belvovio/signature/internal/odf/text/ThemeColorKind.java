/*
 * Maps theme color names such as "accent1" or "dk2" to int codes and back. Unlike its sibling
 * tables, parse has no containsName check, so an unknown name gets whatever indexOf returns rather
 * than 0.
 */
package com.belvovio.signature.internal.odf.text;

public class ThemeColorKind {
    static final com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable table = new com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable(new String[] { "bg1",
            "tx1", "bg2", "tx2", "accent1", "accent2", "accent3", "accent4", "accent5", "accent6", "hlink",
            "folHlink", "phClr", "dk1", "lt1", "dk2", "lt2", });

    public static int parse(String str) {
        return table.indexOf(str);
    }

    public static String format(int values) {
        return table.nameAt(values);
    }
}
