/*
 * Converts between the keywords "relative" and "fixed" and byte codes through a single shared
 * StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ReferenceMode {
    private static final StringIndexTable values = new StringIndexTable(new String[] {
            "relative",
            "fixed"
    });

    public static byte parse(String value) {
        // The name goes straight to indexOf with no default, and the int result is narrowed to
        // byte.
        return (byte) values.indexOf(value);
    }

    public static String format(byte value) {
        return values.nameAt(value);
    }
}
