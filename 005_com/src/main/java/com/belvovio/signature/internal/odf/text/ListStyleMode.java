/*
 * Converts the list style keywords none and ideograph-alpha to StringIndexTable codes for parsing,
 * and back to keywords for XML output.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ListStyleMode
{
    private static final StringIndexTable values;

    public static int parseValue(final String name) {
        if (ListStyleMode.values.containsName(name)) {
            return ListStyleMode.values.indexOf(name);
        }
        // Names outside the table are mapped to 0.
        return 0;
    }

    public static String toXmlName(final int value) {
        return ListStyleMode.values.nameAt(value);
    }

    static {
        values = new StringIndexTable(1, new String[] { "none", "ideograph-alpha" });
    }
}
