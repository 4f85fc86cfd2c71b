/*
 * Converts the five names none, linear, logarithmic, exponential and power to int codes and back
 * using one static lookup table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ScaleMode {
    private static final StringIndexTable LOOKUP = new StringIndexTable(1, new String[] {
            "none",
            "linear",
            "logarithmic",
            "exponential",
            "power"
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
