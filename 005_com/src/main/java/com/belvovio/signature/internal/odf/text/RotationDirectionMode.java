/*
 * Converts between the names clockwise and counter-clockwise and their int codes through one
 * static lookup table shared by both methods.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class RotationDirectionMode {
    private static final StringIndexTable LOOKUP = new StringIndexTable(1, new String[] {
            "clockwise",
            "counter-clockwise"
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
