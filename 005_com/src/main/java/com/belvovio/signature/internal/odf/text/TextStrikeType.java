/*
 * Maps noStrike, sngStrike and dblStrike to byte codes and back, with parse and toName sharing one
 * private lookup table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TextStrikeType {
    private static final StringIndexTable names = new StringIndexTable(new String[]{"noStrike", "sngStrike", "dblStrike"});

    public static byte parse(String s) {
        return (byte) names.indexOf(s);
    }

    public static String toName(byte value) {

        return names.nameAt(value);
    }
}
