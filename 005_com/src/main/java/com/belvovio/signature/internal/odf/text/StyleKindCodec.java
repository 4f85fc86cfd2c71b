/*
 * Converts between the style-kind names "normal" and "childStyle" and their byte codes 0 and 1.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class StyleKindCodec {

    private static final StringIndexTable NAMES = new StringIndexTable(new String[]{
            "normal",
            "childStyle"
    });

    public static byte parse(String value) {
        // The code is the name's position in the table, cast to byte.
        return (byte) NAMES.indexOf(value);
    }

    public static String format(byte value) {
        return NAMES.nameAt(value);
    }
}
