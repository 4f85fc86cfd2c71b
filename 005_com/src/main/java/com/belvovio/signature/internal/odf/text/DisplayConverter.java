/*
 * Converts the display names full, path, name, name-and-extension, area and title to table indices
 * and back; any unlisted name parses to 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class DisplayConverter {

    public static int parseValue(String value) {
        return names.containsName(value) ? names.indexOf(value) : 0;
    }

    public static String toXmlName(int value) {
        return names.nameAt(value);
    }

    private static final StringIndexTable names = new StringIndexTable(1, new String[]{
            "full",
            "path",
            "name",
            "name-and-extension",
            "area",
            "title"});
}
