/*
 * Converts the names true, none and condition to table indices and back; parseValue checks
 * membership first, so an unrecognized name parses to 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ConditionalCodec {

    public static int parseValue(String value) {
        return names.containsName(value) ? names.indexOf(value) : 0;
    }

    public static String toXmlName(int value) {
        return names.nameAt(value);
    }

    private static final StringIndexTable names = new StringIndexTable(1, new String[]{
            "true",
            "none",
            "condition"});
}
