/*
 * Translates "visible" and "hidden" to int codes and back through a static StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class VisibilityState2 {

    private static final StringIndexTable values = new StringIndexTable(1,
            new String[] { "visible", "hidden" });

    /**
     * Other values, such as "collapse", are mapped to 0.
     */
    public static int parse(String value) {
        return values.containsName(value) ? values.indexOf(value) : 0;
    }

    public static String format(int value) {
        return values.nameAt(value);
    }
}
