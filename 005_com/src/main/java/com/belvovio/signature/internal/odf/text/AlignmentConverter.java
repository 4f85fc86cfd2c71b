/*
 * Maps alignment names to int codes and back through one shared table, so parse and format agree
 * on positions.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class AlignmentConverter {
    // Converts string to int
    public static int parse(String alignment) {
        // A name absent from the table, such as "justify", yields 0 rather than whatever indexOf
        // reports.
        return ALIGNMENT_NAMES.containsName(alignment) ? (int)ALIGNMENT_NAMES.indexOf(alignment) : (int)0;
    }

    // Converts int to string
    public static String format(int alignment) {
        return ALIGNMENT_NAMES.nameAt(alignment);
    }

    private static final StringIndexTable ALIGNMENT_NAMES = new StringIndexTable(0x1, new String[] {
        "left",
        "center",
        "right"
    });
}
