/*
 * Looks up the script categories latin, asian, complex and ignore in a StringIndexTable,
 * converting between keyword and integer code in either direction.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class FontScript
{
    private static final StringIndexTable values;

    public static int parseValue(final String name) {
        if (FontScript.values.containsName(name)) {
            return FontScript.values.indexOf(name);
        }
        // Unlisted names produce 0.
        return 0;
    }

    public static String toXmlName(final int value) {
        return FontScript.values.nameAt(value);
    }

    static {
        values = new StringIndexTable(1, new String[] { "latin", "asian", "complex", "ignore" });
    }
}
