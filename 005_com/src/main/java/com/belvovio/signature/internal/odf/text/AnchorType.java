/*
 * Maps the anchor-type keywords (page, paragraph, char and the rest) to integer codes through a
 * shared StringIndexTable, and maps codes back to keywords for XML output.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class AnchorType
{
    private static final StringIndexTable values;

    public static int parseValue(final String name) {
        if (AnchorType.values.containsName(name)) {
            return AnchorType.values.indexOf(name);
        }
        // Names absent from the table fall back to 0 rather than going through indexOf.
        return 0;
    }

    public static String toXmlName(final int value) {
        return AnchorType.values.nameAt(value);
    }

    static {
        values = new StringIndexTable(1, new String[] { "page", "page-content", "frame", "frame-content", "paragraph", "paragraph-content", "char", "line", "baseline", "text" });
    }
}
