/*
 * Translates the repeat directions horizontal, vertical, both and none into integer codes and
 * back, with one static StringIndexTable holding the keywords.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class RepeatDirection
{
    private static final StringIndexTable values;

    public static int parseValue(final String name) {
        if (RepeatDirection.values.containsName(name)) {
            return RepeatDirection.values.indexOf(name);
        }
        // Returns 0 for a name the table does not list.
        return 0;
    }

    public static String toXmlName(final int value) {
        return RepeatDirection.values.nameAt(value);
    }

    static {
        values = new StringIndexTable(1, new String[] { "horizontal", "vertical", "both", "none" });
    }
}
