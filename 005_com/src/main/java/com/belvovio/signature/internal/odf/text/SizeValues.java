/*
 * Converts size keywords to byte codes and back through the package-visible SIZE_NAMES table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class SizeValues {
    // Converts string to byte
    public static byte parse(String size) {
        // No containsName check is made here; the table index is cast straight to byte.
        return (byte)SIZE_NAMES.indexOf(size);
    }

    // Converts byte to string
    public static String format(byte size) {
        return SIZE_NAMES.nameAt((int)size);
    }

    static final StringIndexTable SIZE_NAMES = new StringIndexTable(new String[] {
        "full",
        "half",
        "quarter"
    });
}
