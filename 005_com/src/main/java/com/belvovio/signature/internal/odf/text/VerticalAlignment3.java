/*
 * Looks up the vertical positions top, middle and bottom in a StringIndexTable, so attribute text
 * parses to an integer code and codes format back to text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class VerticalAlignment3
{
    private static final StringIndexTable values;

    public static int parseValue(final String name) {
        if (VerticalAlignment3.values.containsName(name)) {
            return VerticalAlignment3.values.indexOf(name);
        }
        // Yields 0 when the name is not listed.
        return 0;
    }

    public static String toXmlName(final int value) {
        return VerticalAlignment3.values.nameAt(value);
    }

    static {
        values = new StringIndexTable(1, new String[] { "top", "middle", "bottom" });
    }
}
