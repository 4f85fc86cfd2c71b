/*
 * Converts between the keywords foreground and background and the integer codes held by a
 * StringIndexTable, for reading and writing XML attribute values.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class BackgroundMode
{
    private static final StringIndexTable values;

    public static int parseValue(final String name) {
        if (BackgroundMode.values.containsName(name)) {
            return BackgroundMode.values.indexOf(name);
        }
        // Unknown names yield 0 instead of going through indexOf.
        return 0;
    }

    public static String toXmlName(final int value) {
        return BackgroundMode.values.nameAt(value);
    }

    static {
        values = new StringIndexTable(1, new String[] { "foreground", "background" });
    }
}
