/*
 * Pairs the keywords fixed and line-height with integer codes through a StringIndexTable;
 * parseValue reads a keyword and toXmlName returns the keyword for a code.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class LineSpacingType
{
    private static final StringIndexTable values;

    public static int parseValue(final String name) {
        if (LineSpacingType.values.containsName(name)) {
            return LineSpacingType.values.indexOf(name);
        }
        // 0 is the result for any other name.
        return 0;
    }

    public static String toXmlName(final int value) {
        return LineSpacingType.values.nameAt(value);
    }

    static {
        values = new StringIndexTable(1, new String[] { "fixed", "line-height" });
    }
}
