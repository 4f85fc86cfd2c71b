/*
 * Maps the names start, center and end to int codes and back through one static lookup table
 * shared by both methods.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class AlignMode {
    private static final StringIndexTable LOOKUP = new StringIndexTable(1, new String[] {
            "start",
            "center",
            "end"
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
