/*
 * Maps the names auto, t, ctr, b and base to int codes and back through one package-visible table,
 * with no narrowing to byte.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TextVerticalAlignment {
    static final StringIndexTable names = new StringIndexTable(new String[]{"auto", "t", "ctr", "b", "base"});

    public static int parse(String s) {
        return names.indexOf(s);
    }

    public static String toName(int value) {
        return names.nameAt(value);
    }
}
