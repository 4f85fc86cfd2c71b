/*
 * Stores the field-fix keywords fix and value-type in a StringIndexTable, letting callers parse an
 * attribute value to an integer code and format a code back.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class FieldFixMode
{
    private static final StringIndexTable values;

    public static int parseValue(final String name) {
        if (FieldFixMode.values.containsName(name)) {
            return FieldFixMode.values.indexOf(name);
        }
        // Missing names come back as 0.
        return 0;
    }

    public static String toXmlName(final int value) {
        return FieldFixMode.values.nameAt(value);
    }

    static {
        values = new StringIndexTable(1, new String[] { "fix", "value-type" });
    }
}
