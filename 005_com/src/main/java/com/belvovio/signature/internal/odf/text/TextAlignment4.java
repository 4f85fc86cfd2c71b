/*
 * Maps the alignment keywords left, center, right and char to integer codes using a
 * StringIndexTable, and maps codes back to keywords when writing XML.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TextAlignment4
{
    private static final StringIndexTable values;

    public static int parseValue(final String name) {
        if (TextAlignment4.values.containsName(name)) {
            return TextAlignment4.values.indexOf(name);
        }
        // Unlisted names are returned as 0.
        return 0;
    }

    public static String toXmlName(final int value) {
        return TextAlignment4.values.nameAt(value);
    }

    static {
        values = new StringIndexTable(1, new String[] { "left", "center", "right", "char" });
    }
}
