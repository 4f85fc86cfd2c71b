/*
 * Converts between the names "el", "wd" and "lt" and byte codes through a StringIndexTable.
 * fromString has no containsName fallback, and it narrows whatever indexOf returns to a byte.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class SizeModeEnum {
    private static final StringIndexTable table = new StringIndexTable(new String[] {"el", "wd", "lt"});

    public static byte fromString(String name) {
        return (byte)table.indexOf(name);
    }

    public static String toName(byte value) {
        return table.nameAt(value);
    }
}
