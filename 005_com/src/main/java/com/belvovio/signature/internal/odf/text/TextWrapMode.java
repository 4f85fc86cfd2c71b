/*
 * Converts between the wrap keywords full and outside and their integer codes, with both
 * directions resolved through a static StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TextWrapMode
{
    private static final StringIndexTable values;

    public static int parseValue(final String name) {
        if (TextWrapMode.values.containsName(name)) {
            return TextWrapMode.values.indexOf(name);
        }
        // Names not in the table give 0.
        return 0;
    }

    public static String toXmlName(final int value) {
        return TextWrapMode.values.nameAt(value);
    }

    static {
        values = new StringIndexTable(1, new String[] { "full", "outside" });
    }
}
