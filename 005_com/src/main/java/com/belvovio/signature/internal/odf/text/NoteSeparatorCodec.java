/*
 * Converts the names "1", "2", "3" and separator to table indices and back; the digits are table
 * keys rather than parsed numbers, so parseValue("4") returns 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class NoteSeparatorCodec {

    public static int parseValue(String value) {
        return names.containsName(value) ? names.indexOf(value) : 0;
    }

    public static String toXmlName(int value) {
        return names.nameAt(value);
    }

    private static final StringIndexTable names = new StringIndexTable(1, new String[]{
            "1",
            "2",
            "3",
            "separator"});
}
