/*
 * Converts cell-type keywords such as "str" or "inlineStr" to byte codes and back through a
 * StringIndexTable built with a leading argument of 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class CellType {
    private static final StringIndexTable values = new StringIndexTable(0,
            new String[] { "b", "n", "e", "s", "str", "inlineStr" });

    /**
     * No membership check is made here, so the result of indexOf is returned as is, narrowed to a
     * byte.
     */
    public static byte parse(String value) {
        return (byte)values.indexOf(value);
    }

    public static String format(byte value) {
        return values.nameAt(value);
    }
}
