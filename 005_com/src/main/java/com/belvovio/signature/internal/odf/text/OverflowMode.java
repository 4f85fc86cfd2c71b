/*
 * Maps the two overflow names, overflow and clip, to byte codes and back through a private lookup
 * table that both methods use.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class OverflowMode {
    private static final StringIndexTable names = new StringIndexTable(new String[]{"overflow", "clip"});

    public static byte parse(String s) {
        return (byte) names.indexOf(s);
    }

    public static String toName(byte value) {

        return names.nameAt(value);
    }
}
