/*
 * Translates border-style keywords (none, solid, dotted, dashed, dot-dashed) to integer codes and
 * back, with both directions going through one static StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class BorderStyle2
{
    private static final StringIndexTable values;

    public static int parseValue(final String name) {
        if (BorderStyle2.values.containsName(name)) {
            return BorderStyle2.values.indexOf(name);
        }
        // A name the table lacks returns 0.
        return 0;
    }

    public static String toXmlName(final int value) {
        return BorderStyle2.values.nameAt(value);
    }

    static {
        values = new StringIndexTable(1, new String[] { "none", "solid", "dotted", "dashed", "dot-dashed" });
    }
}
