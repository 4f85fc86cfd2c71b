/*
 * Translates vertical anchor keywords, including from-top and below alongside top, middle and
 * bottom, into integer codes and back with a StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class VerticalAnchor2
{
    private static final StringIndexTable values;

    public static int parseValue(final String name) {
        if (VerticalAnchor2.values.containsName(name)) {
            return VerticalAnchor2.values.indexOf(name);
        }
        // Unknown names map to 0.
        return 0;
    }

    public static String toXmlName(final int value) {
        return VerticalAnchor2.values.nameAt(value);
    }

    static {
        values = new StringIndexTable(1, new String[] { "top", "middle", "bottom", "from-top", "below" });
    }
}
