/*
 * Extends the four reference format names with category-and-value, caption and value, converting
 * each to a table index and back; unmatched names parse to 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ReferenceKindCodec {

    public static int parseValue(String value) {
        return names.containsName(value) ? names.indexOf(value) : 0;
    }

    public static String toXmlName(int value) {
        return names.nameAt(value);
    }

    private static final StringIndexTable names = new StringIndexTable(1, new String[]{
            "page",
            "chapter",
            "direction",
            "text",
            "category-and-value",
            "caption",
            "value"});
}
