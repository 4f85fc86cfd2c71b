/*
 * Translates font stretch keywords to int codes and back using one ordered table shared by parse
 * and format, so the order of the names fixes each code.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class FontStretchConverter {
    // Converts string to int
    public static int parse(String stretch) {
        // An unlisted keyword such as "wide" parses to 0 instead of failing.
        return STRETCH_NAMES.containsName(stretch) ? (int)STRETCH_NAMES.indexOf(stretch) : (int)0;
    }

    // Converts int to string
    public static String format(int stretch) {
        return STRETCH_NAMES.nameAt(stretch);
    }

    private static final StringIndexTable STRETCH_NAMES = new StringIndexTable(0x1, new String[] {
        "normal",
        "ultra-condensed",
        "extra-condensed",
        "condensed",
        "semi-condensed",
        "semi-expanded",
        "expanded",
        "extra-expanded",
        "ultra-expanded"
    });
}
