/*
 * Turns wrap keywords such as left, right, parallel, run-through and biggest into integer codes
 * from a static StringIndexTable, and turns those codes back into keywords.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class FloatingWrapMode
{
    private static final StringIndexTable values;

    public static int parseValue(final String name) {
        if (FloatingWrapMode.values.containsName(name)) {
            return FloatingWrapMode.values.indexOf(name);
        }
        // Falls back to 0 when the name is not in the table.
        return 0;
    }

    public static String toXmlName(final int value) {
        return FloatingWrapMode.values.nameAt(value);
    }

    static {
        values = new StringIndexTable(1, new String[] { "none", "left", "right", "parallel", "dynamic", "run-through", "biggest" });
    }
}
