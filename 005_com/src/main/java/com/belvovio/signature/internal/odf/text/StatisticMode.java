/*
 * Maps six names, from none through variance, standard-deviation, percentage and error-margin to
 * constant, to int codes and back via one static lookup table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class StatisticMode {
    private static final StringIndexTable LOOKUP = new StringIndexTable(1, new String[] {
            "none",
            "variance",
            "standard-deviation",
            "percentage",
            "error-margin",
            "constant"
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
