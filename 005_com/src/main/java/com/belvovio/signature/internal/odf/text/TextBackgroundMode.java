/*
 * Converts the three background-mode names to table indexes and back. Parsing and formatting use
 * the same table, and names that are not recognised parse to 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TextBackgroundMode {

    private static final StringIndexTable VALUES = new StringIndexTable(1, new String[]{"none",
                                                                   "full",
                                                                   "textAndBackground"});

    /**
     * Membership is checked before the index lookup, so an unknown name gives 0 rather than an
     * error.
     */
    public static int parse(String value) {
        return VALUES.containsName(value)?VALUES.indexOf(value):0;
    }

    public static String format(int value) {
        return VALUES.nameAt(value);
    }

}
