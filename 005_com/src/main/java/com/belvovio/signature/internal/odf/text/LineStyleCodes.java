/*
 * Converts between line style names and byte codes through one fixed name table, with
 * parseLineStyle going from name to code and formatLineStyle going back.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class LineStyleCodes {

    private static final StringIndexTable lineStyleTable = new StringIndexTable(new String[]{
            "solid",
            "dot",
            "dash",
            "lgDash",
            "dashDot",
            "lgDashDot",
            "lgDashDotDot",
            "sysDash",
            "sysDot",
            "sysDashDot",
            "sysDashDotDot"});

    /**
     * Narrows the table's indexOf result to a byte.
     */
    public static byte parseLineStyle(final String name) {
        return (byte) lineStyleTable.indexOf(name);
    }

    public static String formatLineStyle(final byte value) {
        return lineStyleTable.nameAt(value);
    }
}
