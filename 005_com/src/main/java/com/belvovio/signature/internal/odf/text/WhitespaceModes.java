/*
 * Converts between a whitespace mode name and its index in a fixed two-name table; names not in
 * the table parse to 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class WhitespaceModes {

    private static final StringIndexTable MODES = new StringIndexTable(1, new String[]{"continuous", "skip-white-space"});

    public static int parseMode(String value) {
        if (MODES.containsName(value)) {
            return MODES.indexOf(value);
        }

        return 0;
    }

    public static String formatMode(int value) {
        // The name is whatever the table holds at that index.
        return MODES.nameAt(value);
    }
}
