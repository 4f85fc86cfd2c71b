/*
 * Converts the tab side keywords right and left between text and integer codes using a single
 * StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TabAlignmentSide
{
    private static final StringIndexTable values;

    public static int parseValue(final String name) {
        if (TabAlignmentSide.values.containsName(name)) {
            return TabAlignmentSide.values.indexOf(name);
        }
        // Any other name results in 0.
        return 0;
    }

    public static String toXmlName(final int value) {
        return TabAlignmentSide.values.nameAt(value);
    }

    static {
        values = new StringIndexTable(1, new String[] { "right", "left" });
    }
}
