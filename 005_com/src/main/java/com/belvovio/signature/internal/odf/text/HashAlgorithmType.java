/*
 * Maps the two names in its table to integer indexes and back, through a single shared lookup
 * table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class HashAlgorithmType {

    private static final StringIndexTable VALUES = new StringIndexTable(1, new String[]{"hash",
                                                                   "invalid"});

    /**
     * An unrecognised name returns 0 instead of throwing.
     */
    public static int parse(String value) {
        return VALUES.containsName(value)?VALUES.indexOf(value):0;
    }

    public static String format(int value) {
        return VALUES.nameAt(value);
    }

}
