/*
 * Converts between the strings "enabled" and "disabled" and integer codes held in one shared
 * table. parseValue returns 0 for any string the table lacks.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class EnabledState {
    private static final StringIndexTable options;

    static {
        options = new StringIndexTable(1, new String[]{"enabled", "disabled"});
    }

    public static int parseValue(String str) {
        return options.containsName(str) ? options.indexOf(str) : 0;
    }

    public static String formatValue(int value) {
        return options.nameAt(value);
    }
}
