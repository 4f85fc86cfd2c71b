/*
 * Converts the four fill names remove, freeze, hold and transition into byte codes and back
 * through a single private lookup table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TimeNodeFillType {
    private static final StringIndexTable names = new StringIndexTable(new String[]{"remove", "freeze", "hold",
            "transition"});

    public static byte parse(String s) {
        return (byte) names.indexOf(s);
    }

    public static String toName(byte value) {

        return names.nameAt(value);
    }
}
