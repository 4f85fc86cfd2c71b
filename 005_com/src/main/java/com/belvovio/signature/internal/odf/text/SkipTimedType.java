/*
 * Maps the names none and skipTimed to byte codes and back, with parse and toName both using one
 * package-visible table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class SkipTimedType {
    static final StringIndexTable names = new StringIndexTable(new String[]{"none", "skipTimed"});

    public static byte parse(String s) {
        return (byte) names.indexOf(s);
    }

    public static String toName(byte value) {

        return names.nameAt(value);
    }
}
