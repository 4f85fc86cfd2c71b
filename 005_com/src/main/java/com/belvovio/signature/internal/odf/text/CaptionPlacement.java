/*
 * Holds the two caption positions, above and below, in a StringIndexTable so parseValue and
 * toXmlName can turn them into integer codes and back.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class CaptionPlacement
{
    private static final StringIndexTable values;

    public static int parseValue(final String name) {
        if (CaptionPlacement.values.containsName(name)) {
            return CaptionPlacement.values.indexOf(name);
        }
        // Anything other than a listed name maps to 0.
        return 0;
    }

    public static String toXmlName(final int value) {
        return CaptionPlacement.values.nameAt(value);
    }

    static {
        values = new StringIndexTable(1, new String[] { "above", "below" });
    }
}
