/*
 * Translates "enabled" and "disabled" to int codes and back with one static StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class EnabledState3 {

    private static final StringIndexTable values = new StringIndexTable(1,
            new String[] { "enabled", "disabled" });

    /**
     * A value outside the table, such as "on", yields 0 without calling indexOf.
     */
    public static int parse(String value) {
        return values.containsName(value) ? values.indexOf(value) : 0;
    }

    public static String format(int value) {
        return values.nameAt(value);
    }
}
