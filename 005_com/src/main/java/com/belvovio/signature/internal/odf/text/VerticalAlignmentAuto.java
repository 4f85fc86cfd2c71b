/*
 * Holds the vertical alignment keywords top, middle, bottom and automatic in a StringIndexTable
 * for converting attribute text to integer codes and back.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class VerticalAlignmentAuto
{
    private static final StringIndexTable values;

    public static int parseValue(final String name) {
        if (VerticalAlignmentAuto.values.containsName(name)) {
            return VerticalAlignmentAuto.values.indexOf(name);
        }
        // A name the table lacks falls back to 0.
        return 0;
    }

    public static String toXmlName(final int value) {
        return VerticalAlignmentAuto.values.nameAt(value);
    }

    static {
        values = new StringIndexTable(1, new String[] { "top", "middle", "bottom", "automatic" });
    }
}
