/*
 * Keeps the rule keywords none, letters and lines in a StringIndexTable so they can be parsed into
 * integer codes and written back as text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class RuleMode
{
    private static final StringIndexTable values;

    public static int parseValue(final String name) {
        if (RuleMode.values.containsName(name)) {
            return RuleMode.values.indexOf(name);
        }
        // Unrecognised names give 0.
        return 0;
    }

    public static String toXmlName(final int value) {
        return RuleMode.values.nameAt(value);
    }

    static {
        values = new StringIndexTable(1, new String[] { "none", "letters", "lines" });
    }
}
