/*
 * Converts the names none, row, column and both to int codes and back through one static lookup
 * table shared by both methods.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TableAxisMode {
    private static final StringIndexTable LOOKUP = new StringIndexTable(1, new String[] {
            "none",
            "row",
            "column",
            "both"
    });

    /**
     * A name the table does not contain yields 0 instead of an error.
     */
    public static int parse(final String name) {
        return (LOOKUP.containsName(name)) ? LOOKUP.indexOf(name) : 0;
    }

    public static String nameOf(final int value) {
        return LOOKUP.nameAt(value);
    }
}
