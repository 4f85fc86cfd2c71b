/*
 * Converts line style names (none, solid, dotted, the dash variants and wave) to table indices and
 * back; parseValue gives 0 for a name missing from the table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class LineStyleConverter {

    public static int parseValue(String value) {
        return names.containsName(value) ? names.indexOf(value) : 0;
    }

    public static String toXmlName(int value) {
        return names.nameAt(value);
    }

    private static final StringIndexTable names = new StringIndexTable(1, new String[]{
            "none",
            "solid",
            "dotted",
            "dash",
            "long-dash",
            "dot-dash",
            "dot-dot-dash",
            "wave"});
}
