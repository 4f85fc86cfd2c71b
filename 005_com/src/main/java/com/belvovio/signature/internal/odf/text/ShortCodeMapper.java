/*
 * Maps the short codes "ctr" and "in" to the byte indexes 0 and 1 and back, using one
 * StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ShortCodeMapper {
    public static byte parseCode(String code) {
        // Returns the code's position in CODES cast to byte, e.g. "in" gives 1.
        return (byte) CODES.indexOf(code);
    }

    public static String formatCode(byte code) {
        // Reverse lookup by position, e.g. 0 gives "ctr".
        return CODES.nameAt(code);
    }

    private static final StringIndexTable CODES = new StringIndexTable(new String[]{"ctr", "in"});
}
