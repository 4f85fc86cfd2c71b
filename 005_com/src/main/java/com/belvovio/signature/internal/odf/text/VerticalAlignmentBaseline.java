/*
 * Converts the vertical alignment keywords top, middle, bottom, auto and baseline between
 * attribute text and integer codes through one static StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class VerticalAlignmentBaseline
{
    private static final StringIndexTable values;

    public static int parseValue(final String name) {
        if (VerticalAlignmentBaseline.values.containsName(name)) {
            return VerticalAlignmentBaseline.values.indexOf(name);
        }
        // Any name outside this list of five returns 0.
        return 0;
    }

    public static String toXmlName(final int value) {
        return VerticalAlignmentBaseline.values.nameAt(value);
    }

    static {
        values = new StringIndexTable(1, new String[] { "top", "middle", "bottom", "auto", "baseline" });
    }
}
